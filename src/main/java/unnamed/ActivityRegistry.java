/*
 * Static pass-throughs that hand an activity to the shared ActivityTracker instance to register or
 * unregister it.
 */
package unnamed;

import android.app.Activity;

public class ActivityRegistry {

    public static void register(Activity activity) {
        ActivityTracker.getInstance().register(activity);
    }

    public static void unregister(Activity activity) {
        ActivityTracker.getInstance().unregister(activity);
    }
}
