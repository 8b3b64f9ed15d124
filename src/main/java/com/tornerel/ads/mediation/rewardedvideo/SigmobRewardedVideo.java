/*
 * Adapts the Sigmob rewarded-video SDK to the mediation layer's CustomRewardedVideo. Sigmob offers
 * one shared ad object, so each adapter registers itself in a static map under its placement id.
 * The single listener on that shared object looks up each callback's placement there and forwards
 * the event to that adapter's ad listener. If the constructor's init fails, loadAd reports an
 * error and isReady falls back to the base class.
 */
package com.tornerel.ads.mediation.rewardedvideo;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomRewardedVideo;
import com.tornerel.ads.mediation.helper.SigmobHelper;

import java.util.HashMap;
import java.util.Map;

public class SigmobRewardedVideo extends CustomRewardedVideo {
    // The adapter of each placement: the shared instance's one listener hands each event to it.
    public static final Map<String, SigmobRewardedVideo> sAdapters = new HashMap<>();
    /**
     * Whatever context the constructor received; show() without an argument only works when this
     * is an Activity.
     */
    public Context mActivity;
    public WindRewardedVideoAd mRewardedVideo;
    public WindRewardAdRequest mRequest;

    public SigmobRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mActivity = context;
        // On failure, no shared instance or request is created and the failure is reported at
        // once. A later loadAd then reports an init error.
        boolean isOk = SigmobHelper.init(context, lineItem);
        if (isOk) {
            // A shared instance with one listener, so each event goes to its placement's adapter.
            mRewardedVideo = WindRewardedVideoAd.sharedInstance();
            // Each new adapter replaces the shared object's listener. Because routing goes through
            // sAdapters, the last-set listener serves every placement, and its own adapter answers
            // for placements missing from the map.
            mRewardedVideo.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
                @Override
                public void onVideoAdLoadSuccess(String placementId) {
                    of(placementId).getAdListener().onAdLoaded();
                }

                @Override
                public void onVideoAdPreLoadSuccess(String placementId) {

                }

                @Override
                public void onVideoAdPreLoadFail(String placementId) {

                }

                @Override
                public void onVideoAdLoadError(WindAdError windAdError, String placementId) {
                    of(placementId).getAdListener().onAdFailedToLoad(SigmobHelper.getAdError(windAdError));
                }

                @Override
                public void onVideoAdPlayStart(String placementId) {
                    of(placementId).getAdListener().onVideoStarted();
                }

                @Override
                public void onVideoAdPlayEnd(String placementId) {
                    // The end of playback counts as both completion and reward; no reward details
                    // are passed on.
                    of(placementId).getAdListener().onVideoCompleted();
                    of(placementId).getAdListener().onRewarded(null);
                }

                @Override
                public void onVideoAdPlayError(WindAdError windAdError, String placementId) {

                }

                @Override
                public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
                    of(placementId).getAdListener().onAdClosed();
                }

                @Override
                public void onVideoAdClicked(String placementId) {
                    of(placementId).getAdListener().onAdClicked();
                }
            });
            mRequest = new WindRewardAdRequest(SigmobHelper.getPlacementId(lineItem.getServerExtras()), null, null);
            // A second adapter with the same placement id replaces the first in the map, so events
            // for that placement go to the newer one.
            sAdapters.put(mRequest.getPlacementId(), this);
        } else {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Error APP_ID OR APP_KEY "));
        }
    }

    /**
     * An unknown placement falls back to this adapter instead of null, so the forwarding calls in
     * the listener have a target.
     */
    SigmobRewardedVideo of(String placementId) {
        SigmobRewardedVideo adapter = sAdapters.get(placementId);
        return adapter != null ? adapter : this;
    }

    @Override
    public boolean isReady() {
        if (mRewardedVideo != null && mRequest != null) {
            // Readiness is asked per placement from the shared SDK object.
            return mRewardedVideo.isReady(mRequest.getPlacementId());
        } else {
            return super.isReady();
        }
    }

    @Override
    public void loadAd() {
        if (mRewardedVideo != null && mRequest != null) {
            mRewardedVideo.loadAd(mRequest);
        } else {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("MEDIATION INIT ERROR"));
        }
    }

    private void showImpl(Activity activity) {
        try {
            if (mRewardedVideo != null && mRequest != null) {
                mRewardedVideo.show(activity, mRequest);
                // Shown is reported as soon as show returns, not from an SDK callback. An
                // exception skips it and is only printed.
                getAdListener().onAdShown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        // With a non-Activity context, nothing happens and no listener event fires.
        if (mActivity instanceof Activity) {
            showImpl((Activity) mActivity);
        }
    }

    @Override
    public void show(@Nullable Activity activity) {
        if (activity != null) {
            showImpl(activity);
        } else {
            // A null activity falls back to the constructor's context.
            show();
        }
    }

    @Override
    public void destroy() {

    }
}
