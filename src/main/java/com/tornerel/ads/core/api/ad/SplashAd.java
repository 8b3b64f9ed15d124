package com.tornerel.ads.core.api.ad;

import android.content.Context;

import unnamed.MixViewAd2;

/**
 * A splash ad of one ad unit.
 */
public class SplashAd extends UnitAd<MixViewAd2> {
    public SplashAd(Context context, String adUnitId) {
        super(new MixViewAd2(context), adUnitId);
    }
}
