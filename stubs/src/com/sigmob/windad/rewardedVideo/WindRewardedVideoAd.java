// Stand-in for the Sigmob ad SDK (com.sigmob.windad): the shared rewarded video. A placement loads
// at once (a started SDK and a placement id are needed); a show plays start, end and close. Every
// callback is posted to the main thread.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashSet;
import java.util.Set;

public class WindRewardedVideoAd {
    public static final WindRewardedVideoAd sInstance = new WindRewardedVideoAd();
    public final Set<String> readyPlacements = new HashSet<>();
    public WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return sInstance;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final WindRewardAdRequest request) {
        final String pid = request.getPlacementId();
        final boolean ok = WindAds.sharedAds().appId != null && !TextUtils.isEmpty(pid);
        if (ok) {
            readyPlacements.add(pid);
        }
        WindAds.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onVideoAdLoadSuccess(pid);
                } else {
                    listener.onVideoAdLoadError(new WindAdError(500, "no ad for placement " + pid), pid);
                }
            }
        });
    }

    public boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public void show(Activity activity, WindRewardAdRequest request) throws Exception {
        final String pid = request.getPlacementId();
        if (!readyPlacements.remove(pid)) {
            throw new IllegalStateException("placement not ready: " + pid);
        }
        final WindRewardedVideoAdListener l = listener;
        WindAds.post(new Runnable() {
            @Override
            public void run() {
                l.onVideoAdPlayStart(pid);
                WindAds.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onVideoAdPlayEnd(pid);
                        WindAds.post(new Runnable() {
                            @Override
                            public void run() {
                                l.onVideoAdClosed(new WindRewardInfo(pid, true), pid);
                            }
                        });
                    }
                });
            }
        });
    }
}
