package unnamed;

import android.content.SharedPreferences;

/**
 * What the log sender's downgrade state reads: its preferences and the app-log config.
 */
public class LogContext {
    public final SharedPreferences prefs;
    public final AppLogConfig config;

    public LogContext(SharedPreferences prefs, AppLogConfig config) {
        this.prefs = prefs;
        this.config = config;
    }
}
