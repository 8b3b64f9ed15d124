// Stand-in for the Sigmob ad SDK (com.sigmob.windad): the shared full-screen video. A placement
// loads at once (a started SDK and a placement id are needed); a show plays start, end and close.
// Every callback is posted to the main thread.
package com.sigmob.windad.fullscreenvideo;

import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashSet;
import java.util.Set;

public class WindFullScreenVideoAd {
    public static final WindFullScreenVideoAd sInstance = new WindFullScreenVideoAd();
    public final Set<String> readyPlacements = new HashSet<>();
    public WindFullScreenVideoAdListener listener;

    public static WindFullScreenVideoAd sharedInstance() {
        return sInstance;
    }

    public void setWindFullScreenVideoAdListener(WindFullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final WindFullScreenAdRequest request) {
        final String pid = request.getPlacementId();
        final boolean ok = WindAds.sharedAds().appId != null && !TextUtils.isEmpty(pid);
        if (ok) {
            readyPlacements.add(pid);
        }
        WindAds.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onFullScreenVideoAdLoadSuccess(pid);
                } else {
                    listener.onFullScreenVideoAdLoadError(new WindAdError(500, "no ad for placement " + pid), pid);
                }
            }
        });
    }

    public boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public void show(Activity activity, WindFullScreenAdRequest request) throws Exception {
        final String pid = request.getPlacementId();
        if (!readyPlacements.remove(pid)) {
            throw new IllegalStateException("placement not ready: " + pid);
        }
        final WindFullScreenVideoAdListener l = listener;
        WindAds.post(new Runnable() {
            @Override
            public void run() {
                l.onFullScreenVideoAdPlayStart(pid);
                WindAds.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onFullScreenVideoAdPlayEnd(pid);
                        WindAds.post(new Runnable() {
                            @Override
                            public void run() {
                                l.onFullScreenVideoAdClosed(pid);
                            }
                        });
                    }
                });
            }
        });
    }
}
