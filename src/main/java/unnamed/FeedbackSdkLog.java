package unnamed;

import android.util.Log;

/**
 * The feedback SDK's log: errors always, information only in debug mode.
 */
public class FeedbackSdkLog {

    public static boolean debug;

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void info(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
