package com.tornerel.ads.core.custom;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.model.ILineItem;

import unnamed.AbstractInterstitialAd;

/**
 * Base of the interstitial adapters. The network side reports to {@link #getAdListener()}.
 */
public abstract class CustomInterstitial extends AbstractInterstitialAd {

    public CustomInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    @Override
    public void show(@Nullable Activity activity) {
        show();
    }
}
