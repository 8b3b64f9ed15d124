/*
 * Sets the Baidu app id on the Baidu SDK and reads the app id and ad place id from a line item's
 * server extras, logging each value it reads.
 */
package com.tornerel.ads.mediation.helper;

import android.content.Context;

import com.baidu.mobads.AdView;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.Map;

/**
 * Starts the Baidu SDK and reads the Baidu ids from a line item's server extras.
 */
public class BaiduHelper {
    public static final String TAG = "BaiduHelper";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_AD_PLACE_ID = "ad_place_id";

    /**
     * Synchronized on the class, so two adapters never run this SDK call at the same moment.
     */
    public static synchronized void init(Context context, String appId) {
        // Passes the application context rather than the caller's.
        AdView.setAppSid(context.getApplicationContext(), appId);
    }

    public static String getAppId(Map<String, String> serverExtras) {
        // A missing key gives null, which is logged and returned unchanged.
        String value = serverExtras.get(KEY_APP_ID);
        LogUtil.d(TAG, KEY_APP_ID + ": " + value);
        return value;
    }

    public static String getAdPlaceId(Map<String, String> serverExtras) {
        String value = serverExtras.get(KEY_AD_PLACE_ID);
        LogUtil.d(TAG, KEY_AD_PLACE_ID + ": " + value);
        return value;
    }
}
