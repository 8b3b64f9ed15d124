package com.tornerel.ads.core.api.ad;

import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

import unnamed.MixViewAd2;

/**
 * Puts a loaded ad's view in its container before passing the load on; the other events pass
 * through to the app's listener.
 */
public class ContainerAdListener implements AdListener {
    public final MixViewAd2 mLoader;
    public ViewGroup mContainer;
    public AdListener mAdListener;

    public ContainerAdListener(MixViewAd2 loader, ViewGroup container) {
        mLoader = loader;
        mContainer = container;
    }

    @Override
    public void onAdLoaded() {
        View view = mContainer != null ? mLoader.getAdView(mContainer.getContext()) : null;
        if (mContainer != null && view == null) {
            onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("No Ad View"));
            return;
        }
        if (view != null) {
            mContainer.removeAllViews();
            mContainer.addView(view);
        }
        if (mAdListener != null) {
            mAdListener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        if (mAdListener != null) {
            mAdListener.onAdFailedToLoad(adError);
        }
    }

    @Override
    public void onAdShown() {
        if (mAdListener != null) {
            mAdListener.onAdShown();
        }
    }

    @Override
    public void onAdClicked() {
        if (mAdListener != null) {
            mAdListener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (mAdListener != null) {
            mAdListener.onAdClosed();
        }
    }
}
