package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * The preference store as the embedded SDK reaches it: the same store as {@link SpHelper}.
 */
public class Preferences extends SpHelper {

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Object get(String key, Object def) {
        Object value = sp().getAll().get(key);
        // A value of another kind under the same key counts as absent.
        return value != null && (def == null || def.getClass().isInstance(value)) ? value : def;
    }

    public static void put(String key, Object value) {
        if (value instanceof Long) putLong(key, (Long) value);
        else if (value instanceof Integer) putInt(key, (Integer) value);
        else if (value instanceof Float) putFloat(key, (Float) value);
        else if (value instanceof Boolean) putBoolean(key, (Boolean) value);
        else putString(key, value == null ? null : String.valueOf(value));
    }

    public static boolean contains(String key) {
        return sp().contains(key);
    }

    public static boolean isSet(String key) {
        return sp().getBoolean(key, false);
    }

    public static Map<String, ?> getAll() {
        return sp().getAll();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
