package com.tornerel.ads.core.api.ad;

import android.app.Activity;
import android.content.Context;

import unnamed.VideoAdLoader;

/**
 * A rewarded video of one ad unit. Callbacks come on the main thread, after show() returns:
 * loaded, then shown, video started, video completed, rewarded, closed.
 */
public class RewardedVideoAd extends UnitAd<VideoAdLoader> {
    public RewardedVideoAd(Context context, String adUnitId) {
        super(new VideoAdLoader(context), adUnitId);
    }

    public boolean isLoading() {
        return mLoader.isLoading();
    }

    public void show(Activity activity) {
        mLoader.showAd(activity);
    }

    /**
     * The reward of one view: the ad unit's custom reward, or what the network reported.
     */
    public static class RewardItem {
        public final String type;
        public final int amount;

        public RewardItem(String type, int amount) {
            this.type = type;
            this.amount = amount;
        }

        @Override
        public String toString() {
            return "RewardItem{" + type + ": " + amount + "}";
        }
    }
}
