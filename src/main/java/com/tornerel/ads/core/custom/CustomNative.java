/*
 * Base for native adapters; passes the context and line item straight to NativeAdapter and adds
 * nothing of its own.
 */
package com.tornerel.ads.core.custom;

import android.content.Context;

import com.tornerel.ads.core.api.model.ILineItem;

import unnamed.NativeAdapter;

/**
 * Base of the native adapters.
 */
public abstract class CustomNative extends NativeAdapter {
    public CustomNative(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }
}
