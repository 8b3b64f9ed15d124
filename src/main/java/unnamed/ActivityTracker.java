/*
 * A single process-wide list of activities. Because CopyOnWriteArrayList copies on each change,
 * other code can iterate it while register and unregister run, without a
 * ConcurrentModificationException.
 */
package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the activities that are registered and not yet unregistered.
 */
public final class ActivityTracker {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    public final List<Activity> activities = new CopyOnWriteArrayList<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        // Registering the same activity twice stores it twice, and unregister removes one
        // occurrence.
        activities.add(activity);
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }
}
