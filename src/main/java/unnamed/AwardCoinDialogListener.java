/*
 * Handles both buttons of the award coin dialog in the same way. After the base handler runs, it
 * marks the activity's award as settled, dismisses the dialog, claims the award through the
 * activity and starts loading an ad with the configured ad unit id.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.activity.ScratchCardActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

public class AwardCoinDialogListener extends AwardCoinDarkDialog.AwardCoinListener {
    public final ScratchCardActivity activity;

    public AwardCoinDialogListener(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        super.onConfirm(dialog);
        // The flag is set before the claim, so it already holds while claimAwardFor runs.
        activity.awardSettled = true;
        dialog.dismiss();
        ScratchCardActivity.claimAwardFor(activity);
        AdHelper.loadAd(activity, AppConfig.adUnit.getAdId());
    }

    @Override
    public void onCancel(AwardCoinDarkDialog dialog) {
        // Cancel takes the same path as confirm, so closing the dialog still claims the award.
        super.onCancel(dialog);
        activity.awardSettled = true;
        dialog.dismiss();
        ScratchCardActivity.claimAwardFor(activity);
        AdHelper.loadAd(activity, AppConfig.adUnit.getAdId());
    }
}
