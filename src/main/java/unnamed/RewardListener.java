/*
 * Adds rewarded-video events to the ad event callbacks: video start and end, and a reward granted
 * or failed, each keyed by line item id.
 */
package unnamed;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;

public interface RewardListener extends AdEventListener {
    void onRewarded(String lineItemId, RewardedVideoAd.RewardItem rewardItem);

    void onRewardFailed(String lineItemId);

    void onVideoStarted(String lineItemId);

    void onVideoCompleted(String lineItemId);
}
