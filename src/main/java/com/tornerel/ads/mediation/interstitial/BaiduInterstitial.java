/*
 * Adapts a Baidu interstitial ad object to the mediation layer's CustomInterstitial contract. The
 * constructor initialises Baidu through BaiduHelper with the app id from the line item's server
 * extras. Only when the context is an Activity does it build a BaiduInterstitialAd for the ad
 * place id and forward its callbacks to getAdListener(). loadAd, isReady, show and destroy then
 * delegate to that object. With any other context the object stays null: loadAd reports an invalid
 * request and show does nothing.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import unnamed.BaiduInterstitialAd;
import unnamed.BaiduInterstitialAdListener;

public class BaiduInterstitial extends CustomInterstitial {
    /**
     * Kept so loadAd and show can re-check for an Activity, and so show can hand that Activity to
     * the ad.
     */
    public Context mContext;
    public BaiduInterstitialAd mInterstitialAd;

    public BaiduInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;

        // Initialisation runs for every context type, before the Activity check, so the SDK is set
        // up even when no ad object is created.
        BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));

        if (mContext instanceof Activity) {
            mInterstitialAd = new BaiduInterstitialAd(
                    context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()));
            mInterstitialAd.setAdListener(new BaiduInterstitialAdListener() {
                @Override
                public void onAdPresent() {
                    getAdListener().onAdShown();
                }

                @Override
                public void onAdClick(BaiduInterstitialAd baiduInterstitialAd) {
                    // Clicks are forwarded only when the callback names this adapter's own ad
                    // instance; the other callbacks carry no ad argument and are forwarded
                    // unconditionally.
                    if (mInterstitialAd == baiduInterstitialAd) {
                        getAdListener().onAdClicked();
                    }
                }

                @Override
                public void onAdDismissed() {
                    getAdListener().onAdClosed();
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    // The SDK message is appended to a generic internal error rather than mapped
                    // to a specific code.
                    getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(errorMsg));
                }

                @Override
                public void onAdReady() {
                    getAdListener().onAdLoaded();
                }
            });
        } else {
            LogUtil.e(TAG, "Must Use Activity Context.");
        }
    }

    @Override
    public void destroy() {
        // With any other context than an Activity mInterstitialAd is null, and nothing is held.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
    }

    @Override
    public boolean isReady() {
        // The null check comes first, so an adapter built without an Activity always reports not
        // ready instead of dereferencing null.
        return mInterstitialAd != null && mInterstitialAd.isReady();
    }

    @Override
    public void loadAd() {
        if (mContext instanceof Activity) {
            mInterstitialAd.loadAd();
        } else {
            getAdListener().onAdFailedToLoad(
                    AdError.INVALID_REQUEST().appendError("Context is Not Activity"));
        }
    }

    @Override
    public void show() {
        if (mContext instanceof Activity) {
            // Without an Activity context this is a silent no-op with no listener callback.
            mInterstitialAd.show((Activity) mContext);
        }
    }
}
