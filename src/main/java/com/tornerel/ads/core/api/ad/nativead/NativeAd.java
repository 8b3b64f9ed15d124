package com.tornerel.ads.core.api.ad.nativead;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.listener.AdListener;

import unnamed.Ad;
import unnamed.MixViewAd2;

/**
 * A native ad of one ad unit, handed out as a view built from the app's layout.
 */
public class NativeAd implements Ad {
    public final MixViewAd2 mLoader;

    public NativeAd(Context context, String adUnitId) {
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

    public View getAdView() {
        return mLoader.getAdView();
    }

    public void destroy() {
        mLoader.destroy();
    }
}
