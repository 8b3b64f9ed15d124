package com.tornerel.ads.core.api.ad.nativead;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.ad.UnitAd;

import unnamed.MixViewAd2;

/**
 * A native ad of one ad unit, handed out as a view built from the app's layout.
 */
public class NativeAd extends UnitAd<MixViewAd2> {
    public NativeAd(Context context, String adUnitId) {
        super(new MixViewAd2(context), adUnitId);
    }

    public View getAdView() {
        return mLoader.getAdView();
    }
}
