package com.tornerel.ads.core.api.ad;

import android.content.Context;
import android.view.View;

import unnamed.MixViewAd2;

/**
 * A banner, native or feed ad of one ad unit, handed out as a view.
 */
public class MixViewAd extends UnitAd<MixViewAd2> {
    public MixViewAd(Context context, String adUnitId) {
        super(new MixViewAd2(context), adUnitId);
    }

    public View getAdView() {
        return mLoader.getAdView();
    }
}
