package com.tornerel.ads.core.api.ad;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.listener.AdListener;

import unnamed.Ad;
import unnamed.InterstitialAdLoader;

/**
 * An interstitial of one ad unit: loaded, then shown and closed, on the main thread.
 */
public class InterstitialAd implements Ad {
    public final InterstitialAdLoader mLoader;

    public InterstitialAd(Context context, String adUnitId) {
        mLoader = new InterstitialAdLoader(context);
        mLoader.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener listener) {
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
        mLoader.showAdWithActivity(activity);
    }

    public void destroy() {
        mLoader.destroy();
    }
}
