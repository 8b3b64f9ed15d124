package com.tornerel.ads.core.api.ad;

import android.content.Context;

import unnamed.MixViewAdLoader;

/**
 * A splash ad of one ad unit.
 */
public class SplashAd extends UnitAd<MixViewAdLoader> {
    public SplashAd(Context context, String adUnitId) {
        super(new MixViewAdLoader(context), adUnitId);
    }
}
