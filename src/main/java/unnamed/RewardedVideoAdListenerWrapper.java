/*
 * Forwards each rewarded-video listener callback, one to one, to the matching notify method on the
 * adapter it was built with, so that adapter reports the events. Parameters, such as the load
 * error or reward item, are passed on as they are.
 */
package unnamed;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

public class RewardedVideoAdListenerWrapper implements RewardedVideoAdListener {

    public final RewardedVideoAdapter notifier;

    public RewardedVideoAdListenerWrapper(RewardedVideoAdapter notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onAdClicked() {
        notifier.notifyAdClicked();
    }

    @Override
    public void onAdClosed() {
        notifier.notifyAdClosed();
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        // The error object reaches the adapter as it is, with nothing added to it.
        notifier.notifyAdLoadFailed(adError);
    }

    @Override
    public void onAdLoaded() {
        notifier.notifyAdLoaded();
    }

    @Override
    public void onAdShown() {
        notifier.notifyAdShown();
    }

    @Override
    public void onRewardFailed() {
        notifier.notifyRewardFailed();
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        notifier.notifyRewarded(rewardItem);
    }

    @Override
    public void onVideoCompleted() {
        notifier.notifyVideoCompleted();
    }

    @Override
    public void onVideoStarted() {
        // The started event maps onto notifyVideoStart.
        notifier.notifyVideoStart();
    }
}
