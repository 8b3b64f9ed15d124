package unnamed;

import android.util.Log;

/**
 * Debug logging to logcat.
 */
public final class DebugLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
