package unnamed;

import android.util.Log;

/**
 * Debug logging to logcat.
 */
public final class DebugLog {
    /** Whether the app log writes its debug lines. */
    public static boolean enabled;

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
