/*
 * Base for banner adapters; passes the context and line item straight to BannerAdapter and adds
 * nothing of its own.
 */
package com.tornerel.ads.core.custom;

import android.content.Context;

import com.tornerel.ads.core.api.model.ILineItem;

import unnamed.BannerAdapter;

/**
 * Base of the banner adapters.
 */
public abstract class CustomBanner extends BannerAdapter {
    public CustomBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }
}
