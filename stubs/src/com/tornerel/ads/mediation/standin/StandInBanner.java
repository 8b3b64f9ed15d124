// Stand-in banner adapter on the stand-in network (see StandInNetwork).
package com.tornerel.ads.mediation.standin;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomBanner;

public class StandInBanner extends CustomBanner {
    public StandInBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    @Override
    public void loadAd() {
        StandInNetwork.load(mLineItem, getAdListener());
    }

    @Override
    public View getAdView() {
        return StandInNetwork.adView(mContext, mLineItem.getName(), false, getAdListener());
    }

    @Override
    public void destroy() {
    }
}
