/*
 * Bridges a Unity Monetization placement to the CustomInterstitial contract. The constructor
 * initialises Unity with the game id only when given an Activity. It reads the placement id and
 * registers a monetization listener through UnityHelper, which destroy later unregisters. loadAd
 * issues no request of its own. If the placement is already ready it reports loaded at once;
 * otherwise it sets mIsLoading, so the listener reports loaded when content for this placement
 * arrives. show fetches the placement content and plays it in the stored Activity only if its type
 * is SHOW_AD, with per-show callbacks for shown and closed.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.mediation.helper.UnityHelper;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class UnityInterstitial extends CustomInterstitial {
    public Context mContext;
    public String mPlacementId;
    /**
     * True only while a loadAd is waiting for content. Ready events arriving when no load is
     * pending are ignored, and each pending load yields at most one onAdLoaded.
     */
    public boolean mIsLoading;
    public IUnityMonetizationListener mAdsListener;

    public UnityInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        if (mContext instanceof Activity) {
            UnityHelper.init((Activity) mContext, UnityHelper.getGameId(lineItem.getServerExtras()));
        } else {
            LogUtil.e(TAG, "Unity Ads Interstitial: Context Is Not Activity.");
        }
        // Read for every context type, so isReady and the listener filters work even when
        // initialisation was skipped.
        mPlacementId = UnityHelper.getPlacementId(lineItem.getServerExtras());
        mAdsListener = new IUnityMonetizationListener() {
            @Override
            public void onPlacementContentReady(String placementId, PlacementContent placementContent) {
                // The registered listener can receive events for any placement, so each is
                // filtered by this adapter's id.
                if (isSamePlacementId(placementId)) {
                    if (mIsLoading) {
                        mIsLoading = false;
                        getAdListener().onAdLoaded();
                    }
                }
            }

            @Override
            public void onPlacementContentStateChange(String s, PlacementContent placementContent,
                                                      UnityMonetization.PlacementContentState pcs,
                                                      UnityMonetization.PlacementContentState pcs1) {
                if (isSamePlacementId(s)) {
                    LogUtil.d(TAG, "onPlacementContentStateChange, s is " + s + ", pcs is "
                            + pcs.name() + ", pcs1 is " + pcs1.name());
                }
            }

            @Override
            public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError,
                                             String message) {
                // Service errors are only logged, so a pending load is never failed by them and
                // mIsLoading stays true.
                LogUtil.d(TAG, "onUnityServicesError: " + unityServicesError.name()
                        + ", message is " + message);
            }
        };
        UnityHelper.registerMonetizationListener(mAdsListener);
    }

    private boolean isSamePlacementId(String placementId) {
        // TextUtils.equals treats two nulls as equal and never throws on null.
        return TextUtils.equals(mPlacementId, placementId);
    }

    @Override
    public boolean isReady() {
        // Both conditions are required: a ready placement with a non-Activity context still counts
        // as not ready.
        return UnityMonetization.isReady(mPlacementId) && mContext instanceof Activity;
    }

    @Override
    public void loadAd() {
        // Consent is applied before the readiness check on every load.
        UnityHelper.setGdprConsent(mContext);
        if (isReady()) {
            // When content is already ready, the flag is cleared so a later ready callback does
            // not report a second load.
            mIsLoading = false;
            getAdListener().onAdLoaded();
        } else {
            mIsLoading = true;
        }
    }

    @Override
    public void show() {
        PlacementContent placementContent = UnityMonetization.getPlacementContent(mPlacementId);
        // Content of any other type is skipped with no listener callback.
        if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
            ShowAdPlacementContent showAdPlacementContent = (ShowAdPlacementContent) placementContent;
            showAdPlacementContent.show((Activity) mContext, new IShowAdListener() {
                @Override
                public void onAdStarted(String placementId) {
                    if (isSamePlacementId(placementId)) {
                        getAdListener().onAdShown();
                    }
                }

                @Override
                public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
                    if (isSamePlacementId(placementId)) {
                        // Closed is reported for every finish state; finishState is not inspected.
                        getAdListener().onAdClosed();
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Pairs with the registration in the constructor, so the listener stops receiving
        // placement events after destroy.
        UnityHelper.unRegisterMonetizationListener(mAdsListener);
    }
}
