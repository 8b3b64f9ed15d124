// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// one network of a strategy reply.
package com.sigmob.sdk.base.models.ssp.pb;

import java.util.HashMap;
import java.util.Map;

public class Strategy {
    public String adapter;
    public String name;
    public String channel_id;
    public Map<String, String> options = new HashMap<>();
}
