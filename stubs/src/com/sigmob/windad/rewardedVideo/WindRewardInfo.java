// Stand-in for the Sigmob ad SDK (com.sigmob.windad): whether the closed video earned its reward.
package com.sigmob.windad.rewardedVideo;

public class WindRewardInfo {
    public final String placementId;
    public final boolean complete;

    public WindRewardInfo(String placementId, boolean complete) {
        this.placementId = placementId;
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
