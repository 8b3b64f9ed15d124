// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// the strategy reply. The stand-in's wire form is the message as JSON text.
package com.sigmob.sdk.base.models.ssp.pb;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * decode reads the reply as UTF-8 JSON, and text that does not parse throws JSONException. A
 * missing code or uid stays null, and a missing strategy array leaves the list empty. toString
 * gives only the strategy count.
 */
public class StrategyResponse {
    public static final Adapter ADAPTER = new Adapter();
    public Integer code;
    public String uid;
    public List<Strategy> strategy = new ArrayList<>();

    @Override
    public String toString() {
        return "StrategyResponse{code=" + code + ", uid=" + uid + ", strategy=" + strategy.size() + "}";
    }

    public static class Adapter {
        public StrategyResponse decode(byte[] data) throws JSONException {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            StrategyResponse response = new StrategyResponse();
            response.code = json.has("code") ? json.getInt("code") : null;
            response.uid = json.optString("uid", null);
            JSONArray array = json.optJSONArray("strategy");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Strategy strategy = new Strategy();
                strategy.adapter = item.optString("adapter", null);
                strategy.name = item.optString("name", null);
                strategy.channel_id = item.optString("channel_id", null);
                JSONObject options = item.optJSONObject("options");
                for (Iterator<String> keys = options != null ? options.keys() : null; keys != null && keys.hasNext(); ) {
                    String key = keys.next();
                    strategy.options.put(key, options.getString(key));
                }
                response.strategy.add(strategy);
            }
            return response;
        }
    }
}
