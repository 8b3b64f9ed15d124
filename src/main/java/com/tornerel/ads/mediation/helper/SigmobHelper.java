/*
 * Starts the Sigmob SDK with the app id and app key from a line item's server extras, reads the
 * placement id, and converts Sigmob errors into SDK AdErrors.
 */
package com.tornerel.ads.mediation.helper;

import android.content.Context;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.Map;

/**
 * Starts the Sigmob SDK with the app id and key of a line item's server extras.
 */
public class SigmobHelper {
    public static final String TAG = "SigmobHelper";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_APP_KEY = "app_key";
    public static final String KEY_PLACEMENT_ID = "placement_id";

    /**
     * Synchronized on the class so concurrent adapters start the SDK one at a time; returns the
     * SDK's own start result.
     */
    public static synchronized boolean init(Context context, ILineItem lineItem) {
        Map<String, String> extras = lineItem.getServerExtras();
        // Uses the application context; an app id or key missing from the extras reaches
        // WindAdOptions as null.
        return WindAds.sharedAds().startWithOptions(context.getApplicationContext(),
                new WindAdOptions(extras.get(KEY_APP_ID), extras.get(KEY_APP_KEY)));
    }

    /**
     * Every Sigmob error becomes INTERNAL_ERROR with "code: message" as its text, as in the GDT
     * helper.
     */
    public static AdError getAdError(WindAdError windAdError) {
        if (windAdError == null) {
            // A null error gets a fixed message instead, so the caller still receives an AdError.
            return AdError.INTERNAL_ERROR().appendError("Sigmob WindAdError Is Null");
        }
        return AdError.INTERNAL_ERROR().appendError(windAdError.getErrorCode() + ": " + windAdError.getMessage());
    }

    public static String getPlacementId(Map<String, String> serverExtras) {
        // Logged even when null, so a missing placement id shows in the debug log while logging is
        // enabled.
        String value = serverExtras.get(KEY_PLACEMENT_ID);
        LogUtil.d(TAG, KEY_PLACEMENT_ID + ": " + value);
        return value;
    }
}
