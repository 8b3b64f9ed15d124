// Stand-in for the Sigmob SDK internals (com.sigmob.sdk / com.sigmob.volley), which no registry serves:
// the SDK's log.
package com.sigmob.sdk.base.common.logging;

import android.util.Log;

public class SigmobLog {
    public static final String TAG = "sigmob";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
