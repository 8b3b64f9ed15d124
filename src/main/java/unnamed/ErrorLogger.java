package unnamed;

import android.util.Log;

/**
 * Logs an error of the page tracker; null stands for an error without an exception.
 */
public final class ErrorLogger {
    public static void log(Throwable throwable) {
        Log.e("AppLog", "page tracker error", throwable);
    }
}
