// Stand-in for the Sigmob ad SDK (com.sigmob.windad): the shared rewarded video (see WindVideoAd).
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindVideoAd;

public class WindRewardedVideoAd extends WindVideoAd<WindRewardedVideoAdListener> {
    public static final WindRewardedVideoAd sInstance = new WindRewardedVideoAd();

    public static WindRewardedVideoAd sharedInstance() {
        return sInstance;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(WindRewardAdRequest request) {
        load(request.getPlacementId());
    }

    public void show(Activity activity, WindRewardAdRequest request) throws Exception {
        play(request.getPlacementId());
    }

    @Override
    protected void fire(WindRewardedVideoAdListener l, int event, String pid, WindAdError error) {
        switch (event) {
            case LOADED: l.onVideoAdLoadSuccess(pid); break;
            case LOAD_ERROR: l.onVideoAdLoadError(error, pid); break;
            case PLAY_START: l.onVideoAdPlayStart(pid); break;
            case PLAY_END: l.onVideoAdPlayEnd(pid); break;
            // This stub marks every close as rewarded, unlike the Sigmob SDK, whose reward info
            // tells whether the video earned its reward.
            default: l.onVideoAdClosed(new WindRewardInfo(pid, true), pid);
        }
    }
}
