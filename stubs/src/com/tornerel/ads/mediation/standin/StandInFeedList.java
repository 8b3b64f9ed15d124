// Stand-in feed-list adapter on the stand-in network (see StandInNetwork): each feed is a title,
// shown in the app's layout.
package com.tornerel.ads.mediation.standin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomFeedList;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFeedAd;

public class StandInFeedList extends CustomFeedList<String> {
    public StandInFeedList(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    @Override
    public void loadAd() {
        StandInNetwork.load(mLineItem, getAdListener());
    }

    @Override
    public List<Feed<String>> getFeedList() {
        List<Feed<String>> feeds = new ArrayList<>();
        for (int i = 1; i <= getCount(); i++) {
            feeds.add(new Feed<>(this, mLineItem.getName() + " " + i));
        }
        return feeds;
    }

    @Override
    public View getView(@NonNull String feed, FeedType feedType, NativeAdLayout nativeAdLayout) {
        final Feed<String> item = new Feed<>(this, feed);
        return StandInNetwork.inLayout(mContext, nativeAdLayout, StandInNetwork.adView(mContext, feed, false, new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
            }

            @Override
            public void onAdShown() {
                BaseFeedAd.dispatchShown(StandInFeedList.this, item);
            }

            @Override
            public void onAdClicked() {
                BaseFeedAd.dispatchClicked(StandInFeedList.this, item);
            }

            @Override
            public void onAdClosed() {
                BaseFeedAd.dispatchClosed(StandInFeedList.this, item);
            }
        }));
    }

    @Override
    public void destroy() {
    }
}
