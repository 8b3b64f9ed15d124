/*
 * Wraps one SharedPreferences object that holds the config JSON as text and the time it was saved.
 */
package unnamed;

import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The last remote config of the app log and when it was saved.
 */
public class ConfigStore {
    public final SharedPreferences prefs;

    public ConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public long getConfigTime() {
        return prefs.getLong("config_time", 0L);
    }

    public JSONObject getConfig() {
        String json = prefs.getString("config", null);
        try {
            // Null when nothing is saved or the stored text is not valid JSON.
            return json == null ? null : new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    public void saveConfig(JSONObject config) {
        // Both keys go in one edit, so the text and its time are written together.
        prefs.edit().putString("config", config.toString()).putLong("config_time", System.currentTimeMillis()).apply();
    }
}
