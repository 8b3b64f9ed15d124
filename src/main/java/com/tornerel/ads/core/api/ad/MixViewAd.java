package com.tornerel.ads.core.api.ad;

import android.content.Context;
import android.view.View;

import unnamed.MixViewAdLoader;

/**
 * A banner, native or feed ad of one ad unit, handed out as a view.
 */
public class MixViewAd extends UnitAd<MixViewAdLoader> {
    public MixViewAd(Context context, String adUnitId) {
        super(new MixViewAdLoader(context), adUnitId);
    }

    public View getAdView() {
        return mLoader.getAdView();
    }
}
