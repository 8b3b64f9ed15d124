package unnamed;

import android.util.Log;

/**
 * Debug logging to logcat.
 */
public final class LogHelper {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
