package unnamed;

import com.ixmerix.dati.money.billionaire.activity.ScratchCardActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * After the double dialog's video, doubles the paid task (adId: the task id the server gave);
 * the screen stays until the double's reply.
 */
public class ScratchDoubleClickListener extends AwardCoinDarkDialog.AwardCoinListener {
    public final ScratchCardActivity activity;
    public final String adId;

    public ScratchDoubleClickListener(ScratchCardActivity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        activity.rewardShown = true;
        super.onConfirm(dialog);
        ScratchCardActivity.doubleRewardFor(activity, adId);
    }
}
