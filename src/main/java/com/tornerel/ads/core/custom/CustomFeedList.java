/*
 * Base for feed-list adapters of item type T; passes the context and line item straight to
 * BaseFeedAd and adds nothing of its own.
 */
package com.tornerel.ads.core.custom;

import android.content.Context;

import com.tornerel.ads.core.api.model.ILineItem;

import unnamed.BaseFeedAd;

/**
 * Base of the feed-list adapters.
 */
public abstract class CustomFeedList<T> extends BaseFeedAd<T> {
    public CustomFeedList(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }
}
