/*
 * Appends tracking URLs to a string set in the "track_retry" preferences, through one shared
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps tracking URLs whose request failed, in the app's preferences, to send them again later.
 */
public final class TrackRetryStore {
    public static TrackRetryStore instance;
    public final SharedPreferences prefs;

    public TrackRetryStore(Context context) {
        this.prefs = context.getSharedPreferences("track_retry", Context.MODE_PRIVATE);
    }

    public static synchronized TrackRetryStore getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the singleton holds no activity.
            instance = new TrackRetryStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Synchronized so that two concurrent adds cannot lose each other's URL between the read and
     * the write.
     */
    public synchronized void add(String url) {
        // The stored set is copied before it is changed, as SharedPreferences requires. A URL
        // already present stays once, because it is a Set.
        Set<String> urls = new HashSet<>(prefs.getStringSet("urls", new HashSet<String>()));
        urls.add(url);
        prefs.edit().putStringSet("urls", urls).apply();
    }
}
