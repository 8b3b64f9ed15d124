package unnamed;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

/**
 * A rewarded video's listener that acts once the video has paid out and then closed.
 */
public abstract class PaidVideoListener extends SimpleRewardedVideoAdListener {
    public boolean rewarded;

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        rewarded = true;
    }

    @Override
    public void onAdClosed() {
        if (rewarded) {
            onPaidAndClosed();
        }
    }

    protected abstract void onPaidAndClosed();
}
