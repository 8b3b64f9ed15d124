// Stand-in for the Unity Ads SDK (com.unity3d), which no registry serves: an ad to show. A show
// plays start and finish, posted to the main thread; a content that is not ready does nothing.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {
    public ShowAdPlacementContent(String placementId) {
        super(placementId);
    }

    @Override
    public String getType() {
        return "SHOW_AD";
    }

    public void show(Activity activity, final IShowAdListener listener) {
        if (state != UnityMonetization.PlacementContentState.READY) {
            return;
        }
        state = UnityMonetization.PlacementContentState.WAITING;
        UnityMonetization.consume(this);
        UnityMonetization.sHandler.post(() -> {
            listener.onAdStarted(placementId);
            UnityMonetization.sHandler.post(() -> listener.onAdFinished(placementId, UnityAds.FinishState.COMPLETED));
        });
    }
}
