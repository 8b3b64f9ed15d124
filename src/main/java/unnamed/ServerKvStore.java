package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * The user's values kept on the server (counts and flags by key) and the prize stock: the
 * store that TurntableHelper queries. data reaches the callback as its type (Integer, Boolean,
 * PrizeStockResult...).
 */
public class ServerKvStore {

    public static final ServerKvStore instance = new ServerKvStore();

    public static ServerKvStore getInstance() {
        return instance;
    }

    /** The count under key, 0 if none (kind is not a default: the day's draws, kind 1, start at 0). */
    public <T> void queryCount(Context context, String key, int kind, DataCallback<T> callback) {
        Map<String, Object> p = ApiClient.params();
        p.put("key", key);
        p.put("default", 0);
        ApiClient.request(null, false, null, ApiUrls.of(ApiEndpoints.retrieveDataUrl()), p, false, null, null, callback);
    }

    /** Adds add to the count under key (defaultCount if none) and hands back the new count. */
    public <T> void updateCount(Context context, String key, int add, int defaultCount, DataCallback<T> callback) {
        Map<String, Object> p = ApiClient.params();
        p.put("key", key);
        p.put("add", add);
        p.put("default", defaultCount);
        ApiClient.request(null, false, null, ApiUrls.of(ApiEndpoints.storeDataUrl()), p, false, null, null, callback);
    }

    /** Whether key holds "true". */
    public <T> void queryFlag(Context context, String key, DataCallback<T> callback) {
        queryCount(context, key, 0, callback);
    }

    /** The prize stock of key (PrizeStockResult). */
    public <T> void queryValue(Context context, String key, DataCallback<T> callback) {
        Map<String, Object> p = ApiClient.params();
        p.put("key", key);
        ApiClient.request(null, false, null, ApiUrls.of(ApiEndpoints.prizeStatusUrl()), p, false, null, null, callback);
    }

    public <T> void removeValue(Context context, String key, DataCallback<T> callback) {
        Map<String, Object> p = ApiClient.params();
        p.put("key", key);
        p.put("remove", true);
        ApiClient.request(null, false, null, ApiUrls.of(ApiEndpoints.storeDataUrl()), p, false, null, null, callback);
    }
}
