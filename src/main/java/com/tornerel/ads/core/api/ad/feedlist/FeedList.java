/*
 * Wraps one MixViewAdLoader bound to an ad unit id at construction, much as UnitAd does. Its
 * listener is a FeedAdListener registered through setFeedAdListener rather than an AdListener.
 */
package com.tornerel.ads.core.api.ad.feedlist;

import android.content.Context;

import com.tornerel.ads.core.api.listener.FeedAdListener;

import unnamed.Ad;
import unnamed.MixViewAdLoader;

/**
 * A feed-list ad of one ad unit.
 */
public class FeedList implements Ad {
    public final MixViewAdLoader mLoader;

    public FeedList(Context context, String adUnitId) {
        mLoader = new MixViewAdLoader(context);
        mLoader.setAdUnitId(adUnitId);
    }

    public void setAdListener(FeedAdListener listener) {
        mLoader.setFeedAdListener(listener);
    }

    @Override
    public void loadAd() {
        mLoader.loadAd();
    }

    public void destroy() {
        mLoader.destroy();
    }
}
