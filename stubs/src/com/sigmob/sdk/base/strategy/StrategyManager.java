// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// where the ad strategies of a slot are reported.
package com.sigmob.sdk.base.strategy;

import com.sigmob.sdk.base.models.ADStrategy;

import java.util.List;

public class StrategyManager {
    public interface StrategyCallback {
        void onSuccess(List<ADStrategy> strategies, String adSlotId);

        void onErrorResponse(String adSlotId, int adSlotType, Error error);
    }
}
