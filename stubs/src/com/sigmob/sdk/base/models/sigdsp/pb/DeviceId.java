// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// the device ids of a bid request.
package com.sigmob.sdk.base.models.sigdsp.pb;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceId {
    public String user_id;

    public JSONObject toJson() throws JSONException {
        return new JSONObject().putOpt("user_id", user_id);
    }

    public static class Builder {
        public String user_id;

        public Builder user_id(String userId) {
            this.user_id = userId;
            return this;
        }

        public DeviceId build() {
            DeviceId id = new DeviceId();
            id.user_id = user_id;
            return id;
        }
    }
}
