package unnamed;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;
import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;

/**
 * The coin quiz's hint video: once it has rewarded and closed, the right answer is shown.
 */
public class TipRewardedVideoListener extends SimpleRewardedVideoAdListener {

    public final CoinDatiActivity activity;
    public boolean rewarded;

    public TipRewardedVideoListener(CoinDatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        rewarded = true;
    }

    @Override
    public void onAdClosed() {
        if (rewarded) {
            rewarded = false;
            CoinDatiActivity.revealCurrentAnswerFor(activity);
        }
    }
}
