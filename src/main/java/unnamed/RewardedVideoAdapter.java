/*
 * Base for rewarded video ads that keeps the interstitial lifecycle of AbstractInterstitialAd and
 * adds four notify methods for video start, completion and reward outcome. Subclasses call them as
 * playback events happen. Each one logs, then forwards to the inner listener only when that
 * listener implements RewardListener, passing the line item's id.
 */
package unnamed;

import android.content.Context;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.InterstitialData;
import com.tornerel.ads.core.api.tracker.contentinfo.RewardedVideoData;
import com.tornerel.ads.core.api.utils.LogUtil;

/**
 * A rewarded video is shown like an interstitial and adds the video and reward events.
 */
public abstract class RewardedVideoAdapter extends AbstractInterstitialAd {

    public RewardedVideoAdapter(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    /**
     * Returns a new, empty data object on every call; subclasses can override it to supply real
     * video data.
     */
    public RewardedVideoData getRewardedVideoData() {
        return new RewardedVideoData();
    }

    /**
     * Routes the interstitial data request through getRewardedVideoData, so overriding that method
     * also changes what interstitial tracking gets.
     */
    @Override
    public InterstitialData getInterstitialData() {
        return getRewardedVideoData();
    }

    public void notifyVideoStart() {
        LogUtil.d(TAG, "# video started");
        // A listener that is not a RewardListener gets no video or reward events, though the log
        // line is still written.
        if (mInnerAdListener instanceof RewardListener) {
            ((RewardListener) mInnerAdListener).onVideoStarted(mLineItem.getLineItem());
        }
    }

    public void notifyVideoCompleted() {
        LogUtil.d(TAG, "# video completed");
        if (mInnerAdListener instanceof RewardListener) {
            ((RewardListener) mInnerAdListener).onVideoCompleted(mLineItem.getLineItem());
        }
    }

    public void notifyRewarded(RewardedVideoAd.RewardItem rewardItem) {
        LogUtil.d(TAG, "# rewarded");
        if (mInnerAdListener instanceof RewardListener) {
            ((RewardListener) mInnerAdListener).onRewarded(mLineItem.getLineItem(), rewardItem);
        }
    }

    public void notifyRewardFailed() {
        LogUtil.d(TAG, "# reward failed");
        if (mInnerAdListener instanceof RewardListener) {
            ((RewardListener) mInnerAdListener).onRewardFailed(mLineItem.getLineItem());
        }
    }
}
