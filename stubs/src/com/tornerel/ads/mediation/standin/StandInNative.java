// Stand-in native adapter on the stand-in network (see StandInNetwork): the placeholder goes into
// the app's layout when one is given.
package com.tornerel.ads.mediation.standin;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomNative;

public class StandInNative extends CustomNative {
    public StandInNative(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    @Override
    public void loadAd() {
        StandInNetwork.load(mLineItem, getAdListener());
    }

    @Override
    public View getAdView(Context context, NativeAdLayout layout) {
        return StandInNetwork.inLayout(context, layout, StandInNetwork.adView(context, mLineItem.getName(), false, getAdListener()));
    }

    @Override
    public void destroy() {
    }
}
