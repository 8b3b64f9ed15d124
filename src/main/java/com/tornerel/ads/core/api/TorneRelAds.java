/*
 * Holds the SDK's shared state in the single default instance: initialize stores the application
 * context and the configuration, and the getters read them back. Before initialize, isInited is
 * false and getAppId returns null because both test the configuration. setLogEnable writes a
 * static flag in LogUtil, so it switches logging for the whole SDK.
 */
package com.tornerel.ads.core.api;

import android.content.Context;

import com.tornerel.ads.core.api.requestfilter.LineItemFilter;
import com.tornerel.ads.core.api.utils.LogUtil;

/**
 * Entry point of the ad SDK: holds the app id, the application context and the settings.
 */
public class TorneRelAds {
    public static final TorneRelAds sDefault = new TorneRelAds();
    public Context mContext;
    public TorneRelAdsConfiguration mConfiguration;
    public boolean mGdprConsent;
    public LineItemFilter mLineItemFilter;

    public static TorneRelAds getDefault() {
        return sDefault;
    }

    public void setLogEnable(boolean enable) {
        LogUtil.sEnable = enable;
    }

    public void setGdprConsent(boolean consent) {
        mGdprConsent = consent;
    }

    public boolean isGdprConsent() {
        return mGdprConsent;
    }

    public void initialize(Context context, TorneRelAdsConfiguration configuration) {
        // Keeping the application context rather than the one passed in means an activity handed
        // to initialize is not held for the life of the SDK.
        mContext = context.getApplicationContext();
        mConfiguration = configuration;
        // configuration must be non-null here, since its app id is read for the log line.
        LogUtil.d("TorneRelAds", "initialize, appId: " + configuration.getAppId());
    }

    public boolean isInited() {
        return mConfiguration != null;
    }

    public String getAppId() {
        return mConfiguration != null ? mConfiguration.getAppId() : null;
    }

    public TorneRelAdsConfiguration getConfiguration() {
        return mConfiguration;
    }

    public Context getContext() {
        return mContext;
    }

    public LineItemFilter getLineItemFilter() {
        return mLineItemFilter;
    }
}
