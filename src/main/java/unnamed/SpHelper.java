/*
 * Wraps one SharedPreferences file, named by NAME, in static typed getters and putters; every call
 * looks the file up again through sp(), and every put applies its own single-value edit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixmerix.dati.money.billionaire.App;

/**
 * The app's one preference store (also reached as {@link SpUtils} and {@link Preferences}).
 */
public class SpHelper {

    static final String NAME = "dati_sp";
    /**
     * Optional context override; while it is null, sp() falls back to the application context from
     * App.
     */
    static Context context;

    static SharedPreferences sp() {
        Context c = context != null ? context : App.getAppContext();
        return c.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static float getFloat(String key, float def) {
        return sp().getFloat(key, def);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putInt(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value, but a crash right after may lose the write; the other
        // put methods behave the same way.
        sp().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
