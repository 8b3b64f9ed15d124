/*
 * A FrameLayout that passes its ad unit id, listener, load and destroy calls straight to a
 * MixViewAdLoader created with the view's own context.
 */
package com.tornerel.ads.core.api.ad;

import android.content.Context;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.listener.AdListener;

import unnamed.Ad;
import unnamed.MixViewAdLoader;

/**
 * A view that loads a banner of one ad unit.
 */
public class BannerAdView extends FrameLayout implements Ad {
    /**
     * Created in the constructor and never replaced, so all calls reach the same loader.
     */
    public final MixViewAdLoader mLoader;

    public BannerAdView(Context context) {
        super(context);
        mLoader = new MixViewAdLoader(context);
    }

    public void setAdUnitId(String adUnitId) {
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
