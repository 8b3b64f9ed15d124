// Stand-in for the Sigmob ad SDK (com.sigmob.windad): the shared full-screen video (see WindVideoAd).
package com.sigmob.windad.fullscreenvideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindVideoAd;

public class WindFullScreenVideoAd extends WindVideoAd<WindFullScreenVideoAdListener> {
    public static final WindFullScreenVideoAd sInstance = new WindFullScreenVideoAd();

    public static WindFullScreenVideoAd sharedInstance() {
        return sInstance;
    }

    public void setWindFullScreenVideoAdListener(WindFullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(WindFullScreenAdRequest request) {
        load(request.getPlacementId());
    }

    public void show(Activity activity, WindFullScreenAdRequest request) throws Exception {
        play(request.getPlacementId());
    }

    @Override
    protected void fire(WindFullScreenVideoAdListener l, int event, String pid, WindAdError error) {
        switch (event) {
            case LOADED: l.onFullScreenVideoAdLoadSuccess(pid); break;
            case LOAD_ERROR: l.onFullScreenVideoAdLoadError(error, pid); break;
            case PLAY_START: l.onFullScreenVideoAdPlayStart(pid); break;
            case PLAY_END: l.onFullScreenVideoAdPlayEnd(pid); break;
            default: l.onFullScreenVideoAdClosed(pid);
        }
    }
}
