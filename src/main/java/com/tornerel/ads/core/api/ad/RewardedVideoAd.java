package com.tornerel.ads.core.api.ad;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

import unnamed.Ad;
import unnamed.VideoAdLoader;

/**
 * A rewarded video of one ad unit. Callbacks come on the main thread, after show() returns:
 * loaded, then shown, video started, video completed, rewarded, closed.
 */
public class RewardedVideoAd implements Ad {
    public final VideoAdLoader mLoader;

    public RewardedVideoAd(Context context, String adUnitId) {
        mLoader = new VideoAdLoader(context);
        mLoader.setAdUnitId(adUnitId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        mLoader.setAdListener(listener);
    }

    @Override
    public void loadAd() {
        mLoader.loadAd();
    }

    public boolean isReady() {
        return mLoader.isReady();
    }

    public boolean isLoading() {
        return mLoader.isLoading();
    }

    public void show(Activity activity) {
        mLoader.showAd(activity);
    }

    public void destroy() {
        mLoader.destroy();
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
