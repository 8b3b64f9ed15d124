/*
 * Handles the claim action of the daily award dialog by showing a rewarded ad when one is ready,
 * or else telling the user to try again and starting an ad load.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.DatiFragment;
import com.ixmerix.dati.money.billionaire.view.dialog.DailyAwardDialog;

public class DailyAwardListener implements DailyAwardDialog.DailyAwardListener {

    public final DatiFragment fragment;
    public final DailyAwardDialog dialog;

    public DailyAwardListener(DatiFragment datiFragment, DailyAwardDialog dailyAwardDialog) {
        this.fragment = datiFragment;
        this.dialog = dailyAwardDialog;
    }

    @Override
    public void onClaim() {
        if (AdHelper.isAdReady(AppConfig.adUnit.getRewardAdId())) {
            // The ad callback gets this listener so it can still reach the fragment and the dialog
            // after the ad.
            AdHelper.showAd(this.fragment.getContext(), AppConfig.adUnit.getRewardAdId(), new DailyAwardAdCallback(this));
        } else {
            ToastUtil.show("金币获取中，请稍后再试");
            // Loading now means a later tap can find the ad ready.
            AdHelper.loadAd(this.fragment.getContext(), AppConfig.adUnit.getRewardAdId());
        }
    }
}
