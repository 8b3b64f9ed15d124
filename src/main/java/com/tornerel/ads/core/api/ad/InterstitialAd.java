package com.tornerel.ads.core.api.ad;

import android.app.Activity;
import android.content.Context;

import unnamed.InterstitialAdLoader;

/**
 * An interstitial of one ad unit: loaded, then shown and closed, on the main thread.
 */
public class InterstitialAd extends UnitAd<InterstitialAdLoader> {
    public InterstitialAd(Context context, String adUnitId) {
        super(new InterstitialAdLoader(context), adUnitId);
    }

    public boolean isLoading() {
        return mLoader.isLoading();
    }

    public void show(Activity activity) {
        mLoader.showAdWithActivity(activity);
    }
}
