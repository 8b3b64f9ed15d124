// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// one network the server says to use for a slot.
package com.sigmob.sdk.base.models;

import java.util.Map;

public class ADStrategy {
    public final String adapter;
    public final String name;
    public final Map<String, Object> options;
    public final String strategyId;
    public final String networkId;
    public final String appKey;
    public final String placementId;

    public ADStrategy(String adapter, String name, Map<String, Object> options, String strategyId, String networkId,
                      String appKey, String placementId) {
        this.adapter = adapter;
        this.name = name;
        this.options = options;
        this.strategyId = strategyId;
        this.networkId = networkId;
        this.appKey = appKey;
        this.placementId = placementId;
    }
}
