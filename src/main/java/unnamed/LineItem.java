/*
 * Parses one line item of an ad unit from JSON, filling missing fields with defaults, and keeps an
 * optional runtime eCPM that replaces the configured one in getEcpm, the description and the sort
 * order.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.model.ILineItem;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One network placement of an ad unit, from the ad-unit config: the adapter class that serves it,
 * its eCPM and weight, timeouts, impression limits and the network's ids (server extras).
 * Sorts by eCPM, highest first.
 */
public class LineItem implements ILineItem, Comparable<LineItem> {
    public String id;
    public String name;
    public AdType adType;
    public int networkId;
    public String className;
    public float ecpm;
    /**
     * A negative value means no update; any value of 0 or more, including 0, replaces ecpm.
     */
    public float updatedEcpm = -1;
    public int weight;
    public long requestTimeOut;
    public boolean headerBidding;
    public long headerBiddingTimeOut;
    /**
     * Null when the config has no imp_cap object, and likewise for imp_pace below.
     */
    public Limit impressionCap;
    public Limit impressionPace;
    public Map<String, String> serverExtras = new HashMap<>();

    /**
     * At most count impressions within periodSeconds.
     */
    public static class Limit {
        public final int count;
        public final long periodSeconds;

        public Limit(int count, long periodSeconds) {
            this.count = count;
            this.periodSeconds = periodSeconds;
        }

        static Limit fromJson(JSONObject json) {
            // A missing count or period becomes 0, e.g. {"count":3} gives 3 per 0s.
            return json == null ? null : new Limit(json.optInt("count"), json.optLong("period"));
        }

        @Override
        public String toString() {
            return count + " per " + periodSeconds + "s";
        }
    }

    public static LineItem fromJson(JSONObject json, AdType adUnitType) {
        LineItem item = new LineItem();
        item.id = json.optString("id");
        // A missing name falls back to the id.
        item.name = json.optString("name", item.id);
        AdType adType = AdType.fromName(json.optString("ad_type"));
        // If fromName returns null, the ad unit's own type is used instead.
        item.adType = adType != null ? adType : adUnitType;
        item.networkId = json.optInt("network_id");
        item.className = json.optString("class_name");
        // Defaults when absent: eCPM 0, weight 1, request timeout 5000 and header-bidding timeout
        // 2000.
        item.ecpm = (float) json.optDouble("ecpm", 0);
        item.weight = json.optInt("weight", 1);
        item.requestTimeOut = json.optLong("request_timeout", 5000);
        item.headerBidding = json.optBoolean("header_bidding");
        item.headerBiddingTimeOut = json.optLong("hb_timeout", 2000);
        item.impressionCap = Limit.fromJson(json.optJSONObject("imp_cap"));
        item.impressionPace = Limit.fromJson(json.optJSONObject("imp_pace"));
        JSONObject extras = json.optJSONObject("server_extras");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Every extra is stored as a string, because optString turns other values into
                // text, e.g. 42 becomes "42".
                item.serverExtras.put(key, extras.optString(key));
            }
        }
        return item;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getLineItem() {
        // The interface's line-item key is the same id.
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public AdType getAdType() {
        return adType;
    }

    @Override
    public int getNetworkId() {
        return networkId;
    }

    public String getClassName() {
        return className;
    }

    public float getEcpm() {
        // An updated value of 0 or more wins, e.g. ecpm 1.5 with updatedEcpm 2.0 reports 2.0,
        // while the default of -1 reports 1.5.
        return hasUpdatedEcpm() ? updatedEcpm : ecpm;
    }

    public void updateEcpm(float ecpm) {
        // A negative argument restores the configured eCPM, because hasUpdatedEcpm then returns
        // false.
        updatedEcpm = ecpm;
    }

    public boolean hasUpdatedEcpm() {
        return updatedEcpm >= 0;
    }

    public float getUpdatedEcpm() {
        return updatedEcpm;
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public long getRequestTimeOut() {
        return requestTimeOut;
    }

    public boolean isHeaderBidding() {
        return headerBidding;
    }

    public long getHeaderBiddingTimeOut() {
        return headerBiddingTimeOut;
    }

    public Limit getImpressionCap() {
        return impressionCap;
    }

    public Limit getImpressionPace() {
        return impressionPace;
    }

    @Override
    public Map<String, String> getServerExtras() {
        // Returns the field itself, so callers' changes to the map reach this item.
        return serverExtras;
    }

    public String getBriefDescription() {
        return name + "(" + id + ")";
    }

    public String getDescription() {
        // Uses getEcpm, so an updated eCPM shows here.
        return getBriefDescription() + ", " + adType + ", " + className + ", eCPM " + getEcpm() + ", weight " + weight
                + (headerBidding ? ", HeaderBidding" : "");
    }

    @Override
    public int compareTo(@NonNull LineItem other) {
        // The operands are swapped to sort in descending order, so eCPMs 1.0 and 3.0 put 3.0
        // first.
        return Float.compare(other.getEcpm(), getEcpm());
    }
}
