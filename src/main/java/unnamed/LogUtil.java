/*
 * Static wrappers that send debug and error messages under a caller-given tag to logcat.
 */
package unnamed;

import android.util.Log;

/**
 * Debug logging to logcat.
 */
public final class LogUtil {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
