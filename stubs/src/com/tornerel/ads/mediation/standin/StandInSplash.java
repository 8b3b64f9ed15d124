// Stand-in splash adapter on the stand-in network (see StandInNetwork): a full-size native
// placeholder with a skip button that ends by itself after a few seconds.
package com.tornerel.ads.mediation.standin;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomNative;

public class StandInSplash extends CustomNative {
    public StandInSplash(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    @Override
    public void loadAd() {
        StandInNetwork.load(mLineItem, getAdListener());
    }

    @Override
    public View getAdView(Context context, NativeAdLayout layout) {
        return StandInNetwork.adView(context, mLineItem.getName(), true, getAdListener());
    }

    @Override
    public void destroy() {
    }
}
