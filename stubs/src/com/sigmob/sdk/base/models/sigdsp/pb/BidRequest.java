// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// the request the strategy request sends. The stand-in's wire form is the message as JSON text.
package com.sigmob.sdk.base.models.sigdsp.pb;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * toJson leaves out any null part, so a request built from an empty builder gives just
 * {"slots":[]}. The builder has no setters for slots or options, so those are filled through its
 * fields.
 */
public class BidRequest {
    public App app;
    public List<AdSlot> slots = new ArrayList<>();
    public Device device;
    public Network network;
    public Map<String, String> options;

    public JSONObject toJson() throws JSONException {
        JSONArray slotArray = new JSONArray();
        for (AdSlot slot : slots) {
            slotArray.put(slot.toJson());
        }
        return new JSONObject().putOpt("app", app != null ? app.toJson() : null).put("slots", slotArray)
                .putOpt("device", device != null ? device.toJson() : null)
                .putOpt("network", network != null ? network.toJson() : null)
                .putOpt("options", options != null ? new JSONObject(options) : null);
    }

    public byte[] encode() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        // A JSON failure surfaces as IllegalStateException, from encode as well.
        try {
            return toJson().toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        public App app;
        public List<AdSlot> slots = new ArrayList<>();
        public Device device;
        public Network network;
        public Map<String, String> options;

        public Builder app(App app) {
            this.app = app;
            return this;
        }

        public Builder device(Device device) {
            this.device = device;
            return this;
        }

        public Builder network(Network network) {
            this.network = network;
            return this;
        }

        public BidRequest build() {
            BidRequest request = new BidRequest();
            request.app = app;
            request.slots.addAll(slots);
            request.device = device;
            request.network = network;
            request.options = options;
            return request;
        }
    }
}
