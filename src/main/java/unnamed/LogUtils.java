package unnamed;

import android.util.Log;

/**
 * Error log of the app-log engine.
 */
public final class LogUtils {
    public static void error(String message, Throwable throwable) {
        Log.e("AppLog", message, throwable);
    }
}
