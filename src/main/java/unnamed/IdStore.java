package unnamed;

import android.content.SharedPreferences;

/**
 * A store of device ids (string keys) in preferences.
 */
public class IdStore {
    public final SharedPreferences prefs;

    public IdStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    /**
     * A valid client udid kept here wins; otherwise the given one is kept (when valid) and
     * answered.
     */
    public String resolveClientUdid(String clientUdid, String iid) {
        String stored = get("clientudid");
        if (IdUtils.isValid(stored)) {
            return stored;
        }
        if (IdUtils.isValid(clientUdid)) {
            put("clientudid", clientUdid);
        }
        return clientUdid;
    }

    /** Reads, checks, compares and writes one id of a store. */
    public interface Accessor {
        boolean isValid(Object value);

        void save(Object value);

        Object load();

        boolean isSame(Object first, Object second);

        Object resolve(Object value, Object iid, IdStore otherStore);
    }
}
