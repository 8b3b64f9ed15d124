package unnamed;

import com.ixmerix.dati.money.billionaire.activity.WokenUpChallengeActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.WokenUpAppliedDialog;

/**
 * Signed up for tomorrow: the applied dialog, and the screen reloads with the new entrant.
 */
public class SignUpListener extends DataCallback<ChallengeData> {
    public final WokenUpChallengeActivity activity;

    public SignUpListener(WokenUpChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ChallengeData tomorrow) {
        new WokenUpAppliedDialog(activity).show();
        activity.initView();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
