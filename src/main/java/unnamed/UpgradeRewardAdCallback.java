package unnamed;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;
import com.ixmerix.dati.money.billionaire.view.dialog.UpgradeDialog;

/**
 * The level-up dialog's double video: once it has rewarded and closed, the coins are claimed twice.
 */
public class UpgradeRewardAdCallback extends SimpleRewardedVideoAdListener {

    public final UpgradeDialog dialog;
    public boolean rewarded;

    public UpgradeRewardAdCallback(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        rewarded = true;
    }

    @Override
    public void onAdClosed() {
        if (rewarded) {
            UpgradeDialog.getCallback(dialog).onCoinsDoubled(UpgradeDialog.getCoinAmount(dialog));
        }
    }
}
