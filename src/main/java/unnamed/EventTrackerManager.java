package unnamed;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * One event log per SDK and version.
 */
public class EventTrackerManager {

    public static EventTrackerManager instance;

    public final Map<String, EventTracker> trackers = new HashMap<>();

    public static synchronized EventTrackerManager getInstance(Application application) {
        if (instance == null) {
            instance = new EventTrackerManager();
        }
        return instance;
    }

    public synchronized EventTracker getTracker(String sdk, String version) {
        String key = sdk + "/" + version;
        if (!trackers.containsKey(key)) {
            trackers.put(key, new EventTracker(key));
        }
        return trackers.get(key);
    }
}
