package com.tornerel.ads.core.api.ad;

import android.content.Context;

import com.tornerel.ads.core.api.listener.AdListener;

import unnamed.Ad;
import unnamed.MixViewAd2;

/**
 * A splash ad of one ad unit.
 */
public class SplashAd implements Ad {
    public final MixViewAd2 mLoader;

    public SplashAd(Context context, String adUnitId) {
        mLoader = new MixViewAd2(context);
        mLoader.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener listener) {
        mLoader.setAdListener(listener);
    }

    @Override
    public void loadAd() {
        mLoader.loadAd();
    }

    public void destroy() {
        mLoader.destroy();
    }
}
