/*
 * Wraps Android logging behind one static switch. Every call is dropped while sEnable is false,
 * which is its default.
 */
package com.tornerel.ads.core.api.utils;

import android.util.Log;

/**
 * SDK log; silent unless TorneRelAds.setLogEnable(true).
 */
public class LogUtil {
    /**
     * Read on every call, so changing it takes effect at the next log line.
     */
    public static boolean sEnable;

    public static void d(String tag, String msg) {
        if (sEnable) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sEnable) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        if (sEnable) {
            Log.e(tag, msg, t);
        }
    }
}
