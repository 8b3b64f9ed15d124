// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// the device part of a bid request.
package com.sigmob.sdk.base.models.sigdsp.pb;

import org.json.JSONException;
import org.json.JSONObject;

public class Device {
    public DeviceId did;

    public JSONObject toJson() throws JSONException {
        return new JSONObject().putOpt("did", did != null ? did.toJson() : null);
    }

    public static class Builder {
        public DeviceId did;

        public Builder did(DeviceId did) {
            this.did = did;
            return this;
        }

        public Device build() {
            Device device = new Device();
            device.did = did;
            return device;
        }
    }
}
