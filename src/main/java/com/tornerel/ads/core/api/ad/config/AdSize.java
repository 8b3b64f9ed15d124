package com.tornerel.ads.core.api.ad.config;

/**
 * Size of an express (template) ad, in dp.
 */
public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
