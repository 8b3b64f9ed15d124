/*
 * Lazily created, process-wide registry that maps "name/version" keys to feedback callbacks.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDKs of the maker's suite that this app registered, by name.
 */
public class SdkRegistry {

    public static SdkRegistry instance;

    public final Map<String, FeedbackSdkCallback> sdks = new HashMap<>();

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized SdkRegistry getInstance(Application application) {
        if (instance == null) {
            instance = new SdkRegistry();
        }
        return instance;
    }

    public void register(String name, String version, int minLevel, int maxLevel, FeedbackSdkCallback callback) {
        // minLevel and maxLevel are not stored. Registering the same name and version again
        // replaces the callback.
        sdks.put(name + "/" + version, callback);
    }
}
