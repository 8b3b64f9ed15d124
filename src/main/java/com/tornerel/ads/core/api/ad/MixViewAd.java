package com.tornerel.ads.core.api.ad;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.listener.AdListener;

import unnamed.Ad;
import unnamed.MixViewAd2;

/**
 * A banner, native or feed ad of one ad unit, handed out as a view.
 */
public class MixViewAd implements Ad {
    public final MixViewAd2 mLoader;

    public MixViewAd(Context context, String adUnitId) {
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

    public boolean isReady() {
        return mLoader.isReady();
    }

    public View getAdView() {
        return mLoader.getAdView();
    }

    public void destroy() {
        mLoader.destroy();
    }
}
