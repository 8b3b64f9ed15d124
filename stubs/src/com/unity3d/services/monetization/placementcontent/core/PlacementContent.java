// Stand-in for the Unity Ads SDK (com.unity3d), which no registry serves: a placement's content.
package com.unity3d.services.monetization.placementcontent.core;

import com.unity3d.services.monetization.UnityMonetization;

public class PlacementContent {
    public final String placementId;
    public UnityMonetization.PlacementContentState state = UnityMonetization.PlacementContentState.WAITING;

    public PlacementContent(String placementId) {
        this.placementId = placementId;
    }

    public String getType() {
        return "NO_AD";
    }
}
