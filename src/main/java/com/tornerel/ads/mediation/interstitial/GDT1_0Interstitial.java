/*
 * Wraps a GDT InterstitialAD as a BaseInterstitial. All setup happens only for an Activity
 * context. In that case the constructor records the Activity in mIsActivityContext and initialises
 * the SDK via GDTHelper. It then creates the ad from the app and position ids in the line item's
 * server extras and installs a listener that maps SDK callbacks onto the mediation AdListener.
 * loadAd sets mIsUserRequested before calling loadAD. onADExposure uses that flag to decide
 * whether to report only "shown", or "loaded" and "shown" together.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.base.BaseInterstitial;
import com.tornerel.ads.mediation.helper.GDTHelper;

public class GDT1_0Interstitial extends BaseInterstitial {
    /**
     * Set once by the constructor; loadAd tests this instead of the context, which it no longer
     * holds.
     */
    public boolean mIsActivityContext;
    /**
     * True from loadAd until the next exposure. With a pending request, onADReceive has already
     * reported the load, so exposure only reports shown.
     */
    public boolean mIsUserRequested;
    public InterstitialAD mInterstitialAd;
    public InterstitialADListener mADListener;

    public GDT1_0Interstitial(Context context, ILineItem lineItem, AdListener adListener) {
        super(context, lineItem, adListener);
        if (context instanceof Activity) {
            mIsActivityContext = true;
            // The SDK is initialised with the application context, while the ad itself is bound to
            // the Activity.
            GDTHelper.init(context.getApplicationContext(),
                    GDTHelper.getAppId(lineItem.getServerExtras()));
            mInterstitialAd = new InterstitialAD((Activity) context,
                    GDTHelper.getAppId(lineItem.getServerExtras()),
                    GDTHelper.getPosId(lineItem.getServerExtras()));
            mADListener = new InterstitialADListener() {
                @Override
                public void onADReceive() {
                    LogUtil.d(TAG, "onADReceive");
                    getAdListener().onAdLoaded();
                }

                @Override
                public void onNoAD(AdError adError) {
                    LogUtil.d(TAG, "onNoAD");
                    // GDTHelper converts the SDK's AdError into the mediation error type; the two
                    // AdError classes share a name, hence the qualified name in loadAd.
                    getAdListener().onAdFailedToLoad(GDTHelper.getAdError(adError));
                }

                @Override
                public void onADExposure() {
                    LogUtil.d(TAG, "onADExposure");
                    if (mIsUserRequested) {
                        getAdListener().onAdShown();
                        // Clearing the flag means a later exposure with no new loadAd takes the
                        // else branch.
                        mIsUserRequested = false;
                    } else {
                        // Exposure without a pending load request: report loaded and shown together.
                        getAdListener().onAdLoaded();
                        getAdListener().onAdShown();
                    }
                }

                @Override
                public void onADOpened() {
                    // Opened and left-application events are only logged; nothing is forwarded for
                    // them.
                    LogUtil.d(TAG, "onADOpened");
                }

                @Override
                public void onADClicked() {
                    LogUtil.d(TAG, "onADClicked");
                    getAdListener().onAdClicked();
                }

                @Override
                public void onADLeftApplication() {
                    LogUtil.d(TAG, "onADLeftApplication");
                }

                @Override
                public void onADClosed() {
                    LogUtil.d(TAG, "onADClosed");
                    getAdListener().onAdClosed();
                }
            };
            mInterstitialAd.setADListener(mADListener);
        }
    }

    @Override
    public void destroy() {
        // mInterstitialAd exists only when the constructor got an Activity.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
    }

    @Override
    public void loadAd() {
        if (mIsActivityContext) {
            mIsUserRequested = true;
            mInterstitialAd.loadAD();
        } else {
            getAdListener().onAdFailedToLoad(com.tornerel.ads.core.api.listener.AdError.INVALID_REQUEST()
                    .appendError("Context Is Not Activity"));
        }
    }

    @Override
    public void show(Context context) {
        // The context argument is ignored; the ad appears in the Activity given to the
        // constructor.
        mInterstitialAd.show();
    }
}
