package unnamed;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;
import com.ixmerix.dati.money.billionaire.view.dialog.CorrectDialog;

/**
 * The right-answer dialog's double video: once it has rewarded and closed, the coins are claimed twice.
 */
public class CorrectDoubleAwardCallback extends SimpleRewardedVideoAdListener {

    public final CorrectDialog dialog;
    public boolean rewarded;

    public CorrectDoubleAwardCallback(CorrectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        rewarded = true;
    }

    @Override
    public void onAdClosed() {
        if (rewarded) {
            CorrectDialog.getListener(dialog).onDismiss(CorrectDialog.getCoinReward(dialog), CorrectDialog.getCoinCount(dialog));
        }
    }
}
