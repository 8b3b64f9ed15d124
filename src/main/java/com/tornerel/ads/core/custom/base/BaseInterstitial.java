package com.tornerel.ads.core.custom.base;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomInterstitial;

/**
 * Interstitial adapters of the older API, which get their listener in the constructor and show
 * with a Context. Without a listener they report to the adapter's own.
 */
public abstract class BaseInterstitial extends CustomInterstitial {
    public final AdListener mGivenAdListener;

    public BaseInterstitial(Context context, ILineItem lineItem, AdListener adListener) {
        super(context, lineItem);
        mGivenAdListener = adListener;
    }

    public abstract void show(Context context);

    @Override
    public AdListener getAdListener() {
        return mGivenAdListener != null ? mGivenAdListener : super.getAdListener();
    }

    @Override
    public void show() {
        show(mContext);
    }

    @Override
    public void show(@Nullable Activity activity) {
        show(activity != null ? activity : mContext);
    }
}
