package com.tornerel.ads.core.api.ad.networkconfig;

/**
 * Settings of one network, handed to its adapters through {@link NetworkConfigs}.
 */
public abstract class NetworkConfig {
}
