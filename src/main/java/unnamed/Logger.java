package unnamed;

import android.util.Log;

/**
 * The embedded statistics SDK's log; debug and info lines only in debug mode
 * (EmbedSDK.enableDebugMode).
 */
public class Logger {

    private static final String TAG = "EmbedSDK";

    public static void debug(String msg) {
        if (BuildFlags.debugMode) Log.d(TAG, msg);
    }

    public static void info(String msg) {
        if (BuildFlags.debugMode) Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void logError(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
