// Stand-in for the Sigmob ad SDK (com.sigmob.windad): a request for one placement.
package com.sigmob.windad;

import java.util.Map;

public class WindAdRequest {
    public final String placementId;
    public final String userId;
    public final Map<String, Object> options;

    public WindAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }
}
