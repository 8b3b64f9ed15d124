package unnamed;

import android.content.SharedPreferences;

/**
 * The app log's preferences and whether its sending is switched on.
 */
public class AppLogConfig extends PrefsProvider {
    public final boolean enabled;

    public AppLogConfig(SharedPreferences preferences, boolean enabled) {
        super(preferences);
        this.enabled = enabled;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
