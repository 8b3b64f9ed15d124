/*
 * Pairs one network item with the adapter that made it, and getView asks that adapter to build the
 * item's view, with or without the app's native layout. Equality and hash look only at the data,
 * so two Feeds holding equal data are equal whatever their adapters.
 */
package com.tornerel.ads.core.api.ad.feedlist;

import android.view.View;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;

import unnamed.BaseFeedAd;

/**
 * One item of a feed-list ad: the network's data and the adapter that builds its view.
 */
public class Feed<T> {
    public final BaseFeedAd<T> mAdapter;
    public final T mData;

    public Feed(BaseFeedAd<T> adapter, T data) {
        mAdapter = adapter;
        mData = data;
    }

    public View getView() {
        return mAdapter.innerGetView(mData);
    }

    public View getView(NativeAdLayout layout) {
        return mAdapter.innerGetView(mData, layout);
    }

    public T getOriginData() {
        return mData;
    }

    @Override
    public boolean equals(Object o) {
        // When the other Feed's data is null the result is false, so a Feed with null data is not
        // even equal to itself.
        return o instanceof Feed && ((Feed) o).mData != null && ((Feed) o).mData.equals(mData);
    }

    @Override
    public int hashCode() {
        return mData != null ? mData.hashCode() : 0;
    }
}
