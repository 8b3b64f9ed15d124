package com.tornerel.ads.core.api.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.listener.AdListener;

import unnamed.Ad;
import unnamed.MixViewAd2;

/**
 * A splash ad of one ad unit, served by a view ad line item. Loaded with a container, it shows
 * there as soon as it is loaded; its end (skipped, timed out) comes as onAdClosed.
 */
public class SplashAd implements Ad {
    public final MixViewAd2 mLoader;
    public final ContainerAdListener mListener;

    public SplashAd(Context context, String adUnitId) {
        mLoader = new MixViewAd2(context);
        mLoader.setAdUnitId(adUnitId);
        mListener = new ContainerAdListener(mLoader, null);
        mLoader.setAdListener(mListener);
    }

    public void setAdListener(AdListener listener) {
        mListener.mAdListener = listener;
    }

    @Override
    public void loadAd() {
        mLoader.loadAd();
    }

    public void loadAd(ViewGroup container) {
        mListener.mContainer = container;
        loadAd();
    }

    public void destroy() {
        mLoader.destroy();
    }
}
