/*
 * Adapts the Sigmob full-screen video ad to the CustomInterstitial contract. The constructor first
 * validates the app credentials through SigmobHelper.init. If that fails, it reports a load
 * failure and returns with the ad and request left null, so loadAd reports an init error and
 * isReady falls back to the superclass. On success it takes the SDK's shared WindFullScreenVideoAd
 * and installs a listener on it. It then builds a request for the placement id from the server
 * extras. Loading, readiness and showing all go through that shared ad and this request.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.fullscreenvideo.WindFullScreenAdRequest;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAd;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAdListener;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.mediation.helper.SigmobHelper;

public class SigmobInterstitial extends CustomInterstitial {
    /**
     * Holds whatever context was passed, not necessarily an Activity; show() checks the type
     * before using it.
     */
    public Context mActivity;
    public WindFullScreenVideoAd mWindFullScreenVideoAd;
    public WindFullScreenAdRequest mRequest;

    public SigmobInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mActivity = context;

        if (!SigmobHelper.init(context, lineItem)) {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Error APP_ID OR APP_KEY "));
            return;
        }
         // The ad object comes from a shared instance rather than being created per adapter, and
         // the listener is set on that shared object.
         mWindFullScreenVideoAd = WindFullScreenVideoAd.sharedInstance();
        mWindFullScreenVideoAd.setWindFullScreenVideoAdListener(new WindFullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoAdLoadSuccess(String placementId) {
                getAdListener().onAdLoaded();
            }

            @Override
            public void onFullScreenVideoAdPreLoadSuccess(String placementId) {

            }

            @Override
            public void onFullScreenVideoAdPreLoadFail(String placementId) {
            }

            @Override
            public void onFullScreenVideoAdLoadError(WindAdError error, String placementId) {
                getAdListener().onAdFailedToLoad(SigmobHelper.getAdError(error));
            }

            @Override
            public void onFullScreenVideoAdPlayStart(String placementId) {

            }

            @Override
            public void onFullScreenVideoAdPlayEnd(String placementId) {

            }

            @Override
            public void onFullScreenVideoAdPlayError(WindAdError error, String placementId) {
                // Playback errors use the same failure callback as load errors.
                getAdListener().onAdFailedToLoad(SigmobHelper.getAdError(error));
            }

            @Override
            public void onFullScreenVideoAdClicked(String placementId) {
                getAdListener().onAdClicked();
            }

            @Override
            public void onFullScreenVideoAdClosed(String placementId) {
                getAdListener().onAdClosed();
            }
        });
        // Built once from the placement id with two null arguments; loadAd and isReady reuse it.
        mRequest = new WindFullScreenAdRequest(SigmobHelper.getPlacementId(lineItem.getServerExtras()), null, null);
    }

    private void showImpl(Activity activity) {
        try {
            if (mWindFullScreenVideoAd != null && mRequest != null) {
                mWindFullScreenVideoAd.show(activity, mRequest);
                // Shown is reported as soon as show returns without throwing; the play-start
                // callback forwards nothing.
                getAdListener().onAdShown();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reported like a playback error, so the ad no longer counts as ready.
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(e.toString()));
        }
    }

    @Override
    public boolean isReady() {
        if (mWindFullScreenVideoAd != null && mRequest != null) {
            // Readiness is queried per placement id, taken from the stored request.
            return mWindFullScreenVideoAd.isReady(mRequest.getPlacementId());
        }
        return super.isReady();
    }

    @Override
    public void loadAd() {
        if (mWindFullScreenVideoAd != null && mRequest != null) {
            mWindFullScreenVideoAd.loadAd(mRequest);
        }else {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("MEDIATION INIT ERROR"));
        }
    }

    @Override
    public void destroy() {

    }
    @Override
    public void show(@Nullable Activity activity) {
        // A null Activity falls back to the no-argument show, which uses the constructor's
        // context.
        if (activity != null) {
            showImpl(activity);
        }else {
            show();
        }
    }


    @Override
    public void show() {
        // If the constructor's context is not an Activity, nothing is shown and no callback fires.
        if (mActivity instanceof Activity) {
            showImpl((Activity) mActivity);
        }
    }
}
