package unnamed;

import android.content.SharedPreferences;

/**
 * The preferences the app log keeps its ids and times in.
 */
public class PrefsProvider {
    public final SharedPreferences preferences;

    public PrefsProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
