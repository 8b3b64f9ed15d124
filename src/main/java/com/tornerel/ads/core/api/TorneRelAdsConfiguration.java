/*
 * The Builder fills a single configuration object, and build hands back that same object, so
 * setting values on the builder after build still changes the returned configuration. The app id
 * has no fallback and stays null unless appId is called.
 */
package com.tornerel.ads.core.api;

import android.content.Context;

/**
 * Settings for {@link TorneRelAds#initialize}. The ad server base URL is read from
 * {@link Builder#serverUrl}, else the system property "tornerel.ads.server".
 */
public class TorneRelAdsConfiguration {
    public static final String SERVER_PROPERTY = "tornerel.ads.server";
    public String appId;
    public String serverUrl;

    public String getAppId() {
        return appId;
    }

    public String getServerUrl() {
        // The system property is read on every call while serverUrl is null, so a later change to
        // the property is seen; a fixed default applies when neither is set.
        return serverUrl != null ? serverUrl : System.getProperty(SERVER_PROPERTY, "http://localhost:8080");
    }

    public static class Builder {
        public final TorneRelAdsConfiguration configuration = new TorneRelAdsConfiguration();

        public Builder(Context context) {
        }

        public Builder appId(String appId) {
            configuration.appId = appId;
            return this;
        }

        public Builder serverUrl(String serverUrl) {
            configuration.serverUrl = serverUrl;
            return this;
        }

        public TorneRelAdsConfiguration build() {
            return configuration;
        }
    }
}
