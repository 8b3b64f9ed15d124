package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The user properties the embedded statistics SDK adds to every event; kept in their own
 * preference file so they outlive the process.
 */
public class UserProperties {

    private static SharedPreferences store;
    private static final Map<String, Object> properties = new HashMap<>();

    public static boolean isInitialized() {
        return store != null;
    }

    public static synchronized void init(Context context) {
        store = context.getApplicationContext().getSharedPreferences("embed_user_properties", Context.MODE_PRIVATE);
        properties.putAll(store.getAll());
    }

    public static synchronized void set(String key, String value) {
        properties.put(key, value);
        store.edit().putString(key, value).apply();
    }

    public static synchronized void remove(String key) {
        properties.remove(key);
        store.edit().remove(key).apply();
    }

    public static synchronized Map<String, Object> getProperties() {
        return new HashMap<>(properties);
    }
}
