package com.tornerel.ads.core.api.ad.nativead;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.ad.UnitAd;

import unnamed.MixViewAdLoader;

/**
 * A native ad of one ad unit, handed out as a view built from the app's layout.
 */
public class NativeAd extends UnitAd<MixViewAdLoader> {
    public NativeAd(Context context, String adUnitId) {
        super(new MixViewAdLoader(context), adUnitId);
    }

    public View getAdView() {
        return mLoader.getAdView();
    }
}
