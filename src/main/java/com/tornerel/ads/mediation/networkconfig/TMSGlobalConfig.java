package com.tornerel.ads.mediation.networkconfig;

import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfig;

import org.json.JSONObject;

/**
 * App-wide TMS settings: the account coin tasks are made for, the ad channel, the test server
 * switch and the app download listener. Read from NetworkConfigs' global configs.
 */
public class TMSGlobalConfig extends NetworkConfig {
    public final String mAccountId;
    public final String mLoginKey;
    public final String mChannel;
    public final boolean mTestMode;
    public final TMSAppDownloadListener mAppDownloadListener;

    public TMSGlobalConfig(String accountId, String loginKey, String channel, boolean testMode,
                           TMSAppDownloadListener appDownloadListener) {
        mAccountId = accountId;
        mLoginKey = loginKey;
        mChannel = channel;
        mTestMode = testMode;
        mAppDownloadListener = appDownloadListener;
    }

    /**
     * The config an ad-unit config sets: account_id, login_key, channel and test_mode.
     */
    public static TMSGlobalConfig fromJson(JSONObject json) {
        return new TMSGlobalConfig(json.optString("account_id", null), json.optString("login_key", null),
                json.optString("channel", null), json.optBoolean("test_mode"), null);
    }

    public TMSAppDownloadListener getAppDownloadListener() {
        return mAppDownloadListener;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public String getLoginKey() {
        return mLoginKey;
    }

    public String getChannel() {
        return mChannel;
    }

    public boolean isTestMode() {
        return mTestMode;
    }
}
