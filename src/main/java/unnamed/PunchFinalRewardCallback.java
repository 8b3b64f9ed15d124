package unnamed;

import com.ixmerix.dati.money.billionaire.activity.PunchActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.BoxAwardCoinDialog;

/**
 * The final reward of all 20 cards paid: the box opens and the coins are shown.
 */
public class PunchFinalRewardCallback extends DataCallback<TaskResult> {
    public final PunchActivity activity;

    public PunchFinalRewardCallback(PunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TaskResult result) {
        PunchActivity.openBoxFor(activity);
        new BoxAwardCoinDialog(activity, result.data.coin).show();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(msg);
    }
}
