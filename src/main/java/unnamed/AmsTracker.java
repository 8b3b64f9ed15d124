package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * The feedback SDK's usage report to its maker's service, which is not reachable here: a report is
 * only logged in debug mode.
 */
public class AmsTracker {

    public enum Sdk { AMS_FEEDBACK }

    public enum ExtInfoKey { AMS_EXTINFO_KEY_VERSION }

    public static boolean debug;

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void report(Context context, Sdk sdk, Map<String, Object> info) {
        if (debug) {
            Log.d("AmsTracker", sdk + " " + info);
        }
    }
}
