// Stand-in for the Unity Ads SDK (com.unity3d), which no registry serves. After initialize, a
// placement the app asks about fills at once: its content becomes ready and the listener hears so
// later on the main thread. A shown content is used up until the placement fills again.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.HashMap;
import java.util.Map;

public class UnityMonetization {
    public enum PlacementContentState {
        READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL
    }

    public static final Handler sHandler = new Handler(Looper.getMainLooper());
    public static final Map<String, ShowAdPlacementContent> sContents = new HashMap<>();
    public static IUnityMonetizationListener sListener;
    public static String sGameId;

    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener) {
        sGameId = gameId;
        sListener = listener;
    }

    public static synchronized boolean isReady(final String placementId) {
        if (sListener == null || TextUtils.isEmpty(placementId)) {
            return false;
        }
        ShowAdPlacementContent content = sContents.get(placementId);
        if (content == null) {
            final ShowAdPlacementContent filled = new ShowAdPlacementContent(placementId);
            sContents.put(placementId, filled);
            sHandler.post(() -> {
                filled.state = PlacementContentState.READY;
                sListener.onPlacementContentReady(placementId, filled);
                sListener.onPlacementContentStateChange(placementId, filled, PlacementContentState.WAITING, PlacementContentState.READY);
            });
            return false;
        }
        return content.state == PlacementContentState.READY;
    }

    public static synchronized PlacementContent getPlacementContent(String placementId) {
        return sContents.get(placementId);
    }

    /**
     * A shown content leaves; the next isReady fills the placement again.
     */
    public static synchronized void consume(ShowAdPlacementContent content) {
        sContents.remove(content.placementId);
    }
}
