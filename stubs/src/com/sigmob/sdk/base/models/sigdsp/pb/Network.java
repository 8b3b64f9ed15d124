// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// the network part of a bid request (the stand-in sends no network fields).
package com.sigmob.sdk.base.models.sigdsp.pb;

import org.json.JSONObject;

public class Network {
    public JSONObject toJson() {
        return new JSONObject();
    }

    public static class Builder {
        public Network build() {
            return new Network();
        }
    }
}
