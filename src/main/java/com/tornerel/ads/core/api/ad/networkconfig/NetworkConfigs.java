package com.tornerel.ads.core.api.ad.networkconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Network settings by class: per loader, and app-wide in {@link #GLOBAL}.
 */
public class NetworkConfigs {
    public static final NetworkConfigs GLOBAL = new NetworkConfigs();
    public final Map<Class<?>, NetworkConfig> mConfigs = new HashMap<>();

    public NetworkConfigs addNetworkConfig(NetworkConfig config) {
        mConfigs.put(config.getClass(), config);
        return this;
    }

    public <T> T getNetworkConfig(Class<T> clazz) {
        return clazz.cast(mConfigs.get(clazz));
    }

    public static <T> T getGlobalNetworkConfig(Class<T> clazz) {
        return GLOBAL.getNetworkConfig(clazz);
    }
}
