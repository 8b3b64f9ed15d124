package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * An event record: named fields plus the caller's properties.
 */
public class BaseEventLog {

    public final Map<String, String> fields = new HashMap<>();

    public void putField(String key, String value) {
        fields.put(key, value);
    }

    public void putProperties(Map<String, String> properties) {
        if (properties != null) {
            fields.putAll(properties);
        }
    }
}
