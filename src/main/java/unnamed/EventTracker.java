/*
 * Writes each committed event as one info line under the log tag "UT". The line starts with the
 * SDK id and version and ends with the event's parameters and the current global properties.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Commits the events of one SDK (id and version), with its global properties, to the log.
 */
public class EventTracker {
    public final String sdkId;
    public final String sdkVersion;
    /**
     * A later put with the same key replaces the value; each commit prints the map as it stands at
     * that moment.
     */
    public final Map<String, String> globalProperties = new HashMap<>();

    public EventTracker(String sdkId, String sdkVersion) {
        this.sdkId = sdkId;
        this.sdkVersion = sdkVersion;
    }

    public void setGlobalProperty(String key, String value) {
        globalProperties.put(key, value);
    }

    public void commitEvent(String name, long duration, Map params) {
        // Example: id feed, version v, name open and duration 20 log "feed/v open 20ms", then the
        // params and the properties.
        Log.i("UT", sdkId + "/" + sdkVersion + " " + name + " " + duration + "ms " + params + " " + globalProperties);
    }

    public void commitDauEvent(String name, Map params) {
        // Like commitEvent, but marked dau and without a duration.
        Log.i("UT", sdkId + "/" + sdkVersion + " dau " + name + " " + params + " " + globalProperties);
    }
}
