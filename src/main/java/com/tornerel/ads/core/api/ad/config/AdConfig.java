/*
 * Holds two adapter settings with no checks of its own; until they are set, muted is false and
 * expressAdSize is null.
 */
package com.tornerel.ads.core.api.ad.config;

/**
 * Per-loader settings handed to the adapters.
 */
public class AdConfig {
    public boolean muted;
    public AdSize expressAdSize;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    public AdSize getExpressAdSize() {
        return expressAdSize;
    }

    public void setExpressAdSize(AdSize expressAdSize) {
        this.expressAdSize = expressAdSize;
    }
}
