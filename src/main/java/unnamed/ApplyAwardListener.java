/*
 * On success it disables the challenge's receive button and shows the paid amount in a dark award
 * dialog. On error it only toasts the server message and leaves the button as it was.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.activity.WokenUpChallengeActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * The sign-up award is paid: the button shows it taken and the coins are shown.
 */
public class ApplyAwardListener extends DataCallback<AwardResult> {
    public final WokenUpChallengeActivity activity;

    public ApplyAwardListener(WokenUpChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AwardResult result) {
        activity.wokenUpReceiveTv.setText("已领取");
        // Removing the listener stops further taps from sending the sign-up request again.
        activity.wokenUpReceiveTv.setOnClickListener(null);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        // result.data must be non-null, since its amount fills the %d.
        dialog.setCoinText("恭喜获得+%d金币", result.data.amount);
        dialog.show(activity);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
