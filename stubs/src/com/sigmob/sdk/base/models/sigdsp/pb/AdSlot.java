// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// one ad slot of a bid request.
package com.sigmob.sdk.base.models.sigdsp.pb;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The builder can set only the slot id, and build copies its type list. toJson leaves out a null
 * id but always writes the type array.
 */
public class AdSlot {
    public String adslot_id;
    public List<Integer> adslot_type = new ArrayList<>();

    public JSONObject toJson() throws JSONException {
        return new JSONObject().putOpt("adslot_id", adslot_id).put("adslot_type", new JSONArray(adslot_type));
    }

    public static class Builder {
        public String adslot_id;
        public List<Integer> adslot_type = new ArrayList<>();

        public Builder adslot_id(String adslotId) {
            this.adslot_id = adslotId;
            return this;
        }

        public AdSlot build() {
            AdSlot slot = new AdSlot();
            slot.adslot_id = adslot_id;
            slot.adslot_type.addAll(adslot_type);
            return slot;
        }
    }
}
