package com.tornerel.ads.core.api.ad.networkconfig;

import com.tornerel.ads.core.api.utils.LogUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Network settings by class: per loader, and app-wide in {@link #GLOBAL}.
 */
public class NetworkConfigs {
    public static final NetworkConfigs GLOBAL = new NetworkConfigs();
    public final Map<Class<?>, NetworkConfig> mConfigs = new HashMap<>();

    /**
     * Adds the configs of an ad-unit config's network config object to into. Each key is a
     * NetworkConfig class name, and the class's static fromJson(JSONObject) makes the config from
     * the value; keys naming no such class are skipped.
     */
    public static NetworkConfigs fromJson(JSONObject json, NetworkConfigs into) {
        for (Iterator<String> keys = json != null ? json.keys() : null; keys != null && keys.hasNext(); ) {
            String name = keys.next();
            try {
                into.addNetworkConfig((NetworkConfig) Class.forName(name).getMethod("fromJson", JSONObject.class)
                        .invoke(null, json.optJSONObject(name)));
            } catch (Exception | Error e) {
                LogUtil.e("NetworkConfigs", "Skip NetworkConfig " + name, e);
            }
        }
        return into;
    }

    public synchronized NetworkConfigs addNetworkConfig(NetworkConfig config) {
        mConfigs.put(config.getClass(), config);
        return this;
    }

    public synchronized <T> T getNetworkConfig(Class<T> clazz) {
        return clazz.cast(mConfigs.get(clazz));
    }

    public static <T> T getGlobalNetworkConfig(Class<T> clazz) {
        return GLOBAL.getNetworkConfig(clazz);
    }
}
