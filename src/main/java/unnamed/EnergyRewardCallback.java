package unnamed;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;
import com.ixmerix.dati.money.billionaire.view.dialog.EnergyDialog;

/**
 * The energy dialog's video: once it has rewarded and closed, the listener gets the energy.
 */
public class EnergyRewardCallback extends SimpleRewardedVideoAdListener {

    public final EnergyDialog dialog;
    public boolean rewarded;

    public EnergyRewardCallback(EnergyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        rewarded = true;
    }

    @Override
    public void onAdClosed() {
        if (rewarded) {
            EnergyDialog.getListener(dialog).onReward();
        }
    }
}
