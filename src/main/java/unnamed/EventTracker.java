package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * One SDK's event log (its maker's analytics service is not reachable here): events go to logcat
 * with the global properties.
 */
public class EventTracker {

    public final String name;
    public final Map<String, String> globals = new HashMap<>();

    public EventTracker(String name) {
        this.name = name;
    }

    public void setGlobalProperty(String key, String value) {
        globals.put(key, value);
    }

    public void commitEvent(String event, long duration, Map params) {
        Log.d(name, event + " " + duration + "ms " + params + " " + globals);
    }

    public void commitDauEvent(String event, Map params) {
        Log.d(name, event + " " + params + " " + globals);
    }
}
