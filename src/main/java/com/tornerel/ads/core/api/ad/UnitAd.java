/*
 * Base of the single-unit ad types: it binds the loader to an ad unit id once and forwards
 * listener, load, readiness and destroy to it. Subclasses reach mLoader directly to add show or
 * view access.
 */
package com.tornerel.ads.core.api.ad;

import com.tornerel.ads.core.api.listener.AdListener;

import unnamed.Ad;
import unnamed.BaseAdLoader;

/**
 * An ad of one ad unit, served by its loader.
 */
public abstract class UnitAd<L extends BaseAdLoader<?>> implements Ad {
    public final L mLoader;

    protected UnitAd(L loader, String adUnitId) {
        mLoader = loader;
        // Setting the id in the constructor puts it in place before any loadAd can be called.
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

    public void destroy() {
        mLoader.destroy();
    }
}
