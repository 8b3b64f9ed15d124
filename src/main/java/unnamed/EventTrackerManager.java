/*
 * Keeps one process-wide manager that hands out one EventTracker per pair of SDK id and version.
 * Later requests for the same pair return the same tracker, so the global properties set on it
 * persist.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * One event tracker per SDK id and version, for the application.
 */
public class EventTrackerManager {
    /**
     * Created on the first getInstance call; later calls return it whatever application they pass.
     */
    private static EventTrackerManager instance;
    public final Application application;
    private final Map<String, EventTracker> trackers = new HashMap<>();

    public EventTrackerManager(Application application) {
        this.application = application;
    }

    public static synchronized EventTrackerManager getInstance(Application application) {
        if (instance == null) {
            instance = new EventTrackerManager(application);
        }
        return instance;
    }

    /**
     * Synchronized, so two threads asking for the same new pair get one tracker.
     */
    public synchronized EventTracker getTracker(String sdkId, String sdkVersion) {
        // Id and version are joined by a colon: id feed and version v give the key feed:v.
        String key = sdkId + ":" + sdkVersion;
        EventTracker tracker = trackers.get(key);
        if (tracker == null) {
            tracker = new EventTracker(sdkId, sdkVersion);
            trackers.put(key, tracker);
        }
        return tracker;
    }
}
