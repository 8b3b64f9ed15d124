/*
 * Initializes the GDT SDK with an app id, reads the app id and position id from server extras, and
 * turns GDT errors into SDK AdErrors.
 */
package com.tornerel.ads.mediation.helper;

import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.Map;

/**
 * Starts the GDT SDK and reads the GDT ids from a line item's server extras.
 */
public class GDTHelper {
    public static final String TAG = "GDTHelper";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_POS_ID = "pos_id";

    /**
     * Synchronized on the class, so concurrent adapters initialize one at a time.
     */
    public static synchronized void init(Context context, String appId) {
        // Unlike the Baidu and Sigmob helpers, passes the context as given, not its application
        // context.
        GDTADManager.getInstance().initWith(context, appId);
    }

    public static String getAppId(Map<String, String> serverExtras) {
        // A missing key gives null, which is logged and returned unchanged.
        String value = serverExtras.get(KEY_APP_ID);
        LogUtil.d(TAG, KEY_APP_ID + ": " + value);
        return value;
    }

    public static String getPosId(Map<String, String> serverExtras) {
        String value = serverExtras.get(KEY_POS_ID);
        LogUtil.d(TAG, KEY_POS_ID + ": " + value);
        return value;
    }

    /**
     * Every GDT error maps to INTERNAL_ERROR with "code: message" as its text; code 100 with
     * message "timeout" gives "INTERNAL_ERROR(1): 100: timeout".
     */
    public static AdError getAdError(com.qq.e.comm.util.AdError gdtError) {
        if (gdtError == null) {
            // A null GDT error still yields an AdError, so callers always have something to
            // report.
            return AdError.INTERNAL_ERROR().appendError("GDT AdError Is Null");
        }
        return AdError.INTERNAL_ERROR().appendError(gdtError.getErrorCode() + ": " + gdtError.getErrorMsg());
    }
}
