/*
 * Writes debug and warning lines to logcat, all under the single tag dati.
 */
package unnamed;

import android.util.Log;

/**
 * The app's debug log.
 */
public class DatiLog {

    private static final String TAG = "dati";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
