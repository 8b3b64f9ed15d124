package unnamed;

import android.util.Log;

/**
 * The ad layer's log.
 */
public class AdLog {
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
