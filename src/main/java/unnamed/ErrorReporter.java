package unnamed;

import android.util.Log;

/**
 * Logs an error caught while collecting device info.
 */
public final class ErrorReporter {
    public static void report(Throwable throwable) {
        Log.e("AppLog", "device info error", throwable);
    }
}
