package com.tornerel.ads.core.api.ad.nativead.layout;

import android.content.Context;

/**
 * A native layout named by its resource name, for callers that have no R class.
 */
public class UnityNativeAdLayout {
    public final String layoutName;

    public UnityNativeAdLayout(String layoutName) {
        this.layoutName = layoutName;
    }

    public NativeAdLayout toNativeAdLayout(Context context) {
        return new NativeAdLayout(context.getResources().getIdentifier(layoutName, "layout", context.getPackageName()));
    }

    @Override
    public String toString() {
        return layoutName;
    }
}
