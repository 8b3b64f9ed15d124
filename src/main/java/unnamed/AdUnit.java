/*
 * Holds one ad unit's settings, which fromJson parses from a JSON object into public fields that
 * the getters return. Absent keys keep the field defaults: one request, TIME load type, ECPM sort,
 * normal mode and a 2000 ms header-bidding timeout. getLineItems copies the line items that pass a
 * filter, and isValid asks whether that copy is non-empty.
 */
package unnamed;

import com.tornerel.ads.core.api.ad.CLConfig;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.model.BannerAdSize;
import com.tornerel.ads.core.api.model.IAdUnit;
import com.tornerel.ads.core.api.requestfilter.LineItemFilter;
import com.tornerel.ads.core.api.stream.ClientPosition;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad unit of the ad-unit config: its line items and how the mediator runs them.
 */
public class AdUnit implements IAdUnit {
    public String id = "";
    public String name = "";
    public AdType adType;
    public List<LineItem> lineItems = new ArrayList<>();
    public int requestLimit = 1;
    public MediationMode.LoadType loadType = MediationMode.LoadType.TIME;
    public MediationMode.SortType sortType = MediationMode.SortType.ECPM;
    public boolean normalMode = true;
    public boolean useCacheFirst;
    public boolean reuseAdapter;
    public int headerBiddingRequestTimeOut = 2000;
    public CLConfig clConfig;
    public BannerAdSize bannerAdSize;
    public RewardedVideoAd.RewardItem customRewardItem;
    /**
     * Where a stream places this unit's ads ("positions" of the config), or null.
     */
    public ClientPosition clientPosition;
    public NetworkConfigs networkConfigs;

    /**
     * A unit with only the field defaults: empty id and name, no ad type and no line items.
     */
    public static AdUnit createDefault() {
        return new AdUnit();
    }

    public static AdUnit fromJson(JSONObject json) {
        AdUnit adUnit = new AdUnit();
        // A null object yields the same defaults as createDefault.
        if (json == null) {
            return adUnit;
        }
        adUnit.id = json.optString("id");
        // The name falls back to the id when the key is missing.
        adUnit.name = json.optString("name", adUnit.id);
        adUnit.adType = AdType.fromName(json.optString("ad_type"));
        adUnit.requestLimit = json.optInt("request_limit", 1);
        // Only "ecpm", in any case, selects the ECPM load type; any other value or none gives
        // TIME.
        adUnit.loadType = "ecpm".equalsIgnoreCase(json.optString("load_type"))
                ? MediationMode.LoadType.ECPM : MediationMode.LoadType.TIME;
        // Only "shuffle", in any case, selects shuffled order; anything else sorts by eCPM.
        adUnit.sortType = "shuffle".equalsIgnoreCase(json.optString("sort_type"))
                ? MediationMode.SortType.SHUFFLE : MediationMode.SortType.ECPM;
        // Only mode "he", in any case, turns normal mode off; a missing mode keeps it on.
        adUnit.normalMode = !"he".equalsIgnoreCase(json.optString("mode"));
        adUnit.useCacheFirst = json.optBoolean("use_cache_first");
        adUnit.headerBiddingRequestTimeOut = json.optInt("hb_timeout", 2000);
        JSONObject cl = json.optJSONObject("cl");
        if (cl != null) {
            adUnit.clConfig = new CLConfig();
            // A missing cache_count gives 0, and the block counts as enabled unless it says
            // otherwise.
            adUnit.clConfig.setCacheCount(cl.optInt("cache_count"));
            adUnit.clConfig.enable = cl.optBoolean("enable", true);
        }
        String bannerSize = json.optString("banner_size");
        // Names are matched case-insensitively; with no match bannerAdSize stays null.
        for (BannerAdSize size : BannerAdSize.values()) {
            if (size.name().equalsIgnoreCase(bannerSize)) {
                adUnit.bannerAdSize = size;
            }
        }
        JSONObject reward = json.optJSONObject("reward");
        if (reward != null) {
            adUnit.customRewardItem = new RewardedVideoAd.RewardItem(reward.optString("type"), reward.optInt("amount"));
        }
        JSONObject positions = json.optJSONObject("positions");
        if (positions != null) {
            adUnit.clientPosition = new ClientPosition();
            JSONArray fixed = positions.optJSONArray("fixed");
            // The null check in the loop condition makes a missing fixed array add no positions.
            for (int i = 0; fixed != null && i < fixed.length(); i++) {
                adUnit.clientPosition.fixedPositions.add(fixed.optInt(i));
            }
            // A missing repeat_interval gives 0.
            adUnit.clientPosition.repeatInterval = positions.optInt("repeat_interval");
        }
        // The unit's own network configs go to its loader; the global ones are app-wide.
        adUnit.networkConfigs = NetworkConfigs.fromJson(json.optJSONObject("network_configs"), new NetworkConfigs());
        NetworkConfigs.fromJson(json.optJSONObject("global_network_configs"), NetworkConfigs.GLOBAL);
        JSONArray items = json.optJSONArray("line_items");
        for (int i = 0; items != null && i < items.length(); i++) {
            // Each line item is parsed with this unit's ad type, so adType must be set before this
            // loop.
            adUnit.lineItems.add(LineItem.fromJson(items.optJSONObject(i), adUnit.adType));
        }
        return adUnit;
    }

    /**
     * A short id for log tags.
     */
    public static String getLogId(String adUnitId) {
        // Keeps the last eight characters: "abcdef0123456789" gives "23456789"; null and ids of
        // eight characters or fewer come back unchanged.
        return adUnitId == null || adUnitId.length() <= 8 ? adUnitId : adUnitId.substring(adUnitId.length() - 8);
    }

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public AdType getAdType() {
        return adType;
    }

    public String getAdTypeName() {
        // A unit without a recognised ad type reports "Unknown".
        return adType != null ? adType.getName() : "Unknown";
    }

    /**
     * @return a new list of the line items the filter accepts (all when it is null).
     */
    public List<LineItem> getLineItems(LineItemFilter filter) {
        // A fresh list on each call, so callers may change it without touching lineItems.
        List<LineItem> result = new ArrayList<>();
        for (LineItem item : lineItems) {
            if (filter == null || filter.accept(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public boolean isValid(LineItemFilter filter) {
        // A null filter asks whether the unit has any line item at all.
        return !getLineItems(filter).isEmpty();
    }

    public int getRequestLimit() {
        return requestLimit;
    }

    public MediationMode.LoadType getLoadType() {
        return loadType;
    }

    public MediationMode.SortType getSortType() {
        return sortType;
    }

    public boolean isNormalMode() {
        return normalMode;
    }

    public boolean isUseCacheFirst() {
        return useCacheFirst;
    }

    public void setReuseAdapter(boolean reuseAdapter) {
        this.reuseAdapter = reuseAdapter;
    }

    /**
     * Returns the flag that setReuseAdapter sets; fromJson never sets it, so it is false until
     * set.
     */
    public boolean isKeepAdapters() {
        return reuseAdapter;
    }

    public int getHeaderBiddingRequestTimeOut() {
        return headerBiddingRequestTimeOut;
    }

    public CLConfig getCLConfig() {
        return clConfig;
    }

    public BannerAdSize getBannerAdSize() {
        return bannerAdSize;
    }

    public void setBannerAdSize(BannerAdSize bannerAdSize) {
        this.bannerAdSize = bannerAdSize;
    }

    public boolean hasCustomRewardItem() {
        return customRewardItem != null;
    }

    public RewardedVideoAd.RewardItem getCustomRewardItem() {
        return customRewardItem;
    }

    public NetworkConfigs getNetworkConfigs() {
        return networkConfigs;
    }
}
