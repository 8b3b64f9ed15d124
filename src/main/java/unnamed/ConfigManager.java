/*
 * One shared instance queues every ad-unit load on a single background thread, so loads run one at
 * a time in the order they were submitted. The static helpers take the manager as an argument and
 * share one private preferences file. A fetch time is stored under "time_" plus the id, and the
 * reply under "data_" plus the id. requestAdUnit sends the policy's parameters to the configured
 * server and passes both the cached unit and the callback to the response handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches each ad unit's config from the ad server and keeps the last reply in
 * SharedPreferences; a cached config is used at once and refreshed when older than the policy's
 * valid period.
 */
public class ConfigManager {
    public static final String TAG = "ConfigManager";
    /**
     * 30 minutes: 30 × 60 × 1000 = 1,800,000 ms.
     */
    public static final long VALID_PERIOD = 30 * 60 * 1000L;
    public static final ConfigManager sInstance = new ConfigManager();
    /**
     * A single thread keeps loads in order and off the UI thread; nothing here shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface AdUnitCallback {
        void onAdUnit(AdUnit adUnit);
    }

    public static ConfigManager getInstance() {
        return sInstance;
    }

    /**
     * Loads off the UI thread; the callback runs on the worker thread.
     */
    public void loadAdUnit(Context context, String adUnitId, AdUnitCallback callback) {
        executor.execute(new ConfigRequestTask(this, context, adUnitId, callback));
    }

    public ConfigPolicy getConfigPolicy(Context context) {
        // Sent with each request: the ad library's app id and this app's package name.
        Map<String, String> params = new HashMap<>();
        params.put("app_id", TorneRelAds.getDefault().getAppId());
        params.put("package", context.getPackageName());
        return new ConfigPolicy(VALID_PERIOD, params);
    }

    final SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("tornerel_ads_config", Context.MODE_PRIVATE);
    }

    public static String getCacheKey(ConfigManager manager, String adUnitId) {
        // The key depends only on the id, so "abc" gives "time_abc".
        return "time_" + adUnitId;
    }

    public static long getLastTime(ConfigManager manager, Context context, String cacheKey) {
        // Returns 0 when no time is stored under the key.
        return manager.prefs(context).getLong(cacheKey, 0);
    }

    public static void markCached(ConfigManager manager, Context context, String cacheKey) {
        // Stamps the current wall-clock time; apply writes to disk in the background.
        manager.prefs(context).edit().putLong(cacheKey, System.currentTimeMillis()).apply();
    }

    public static void saveAdUnitData(ConfigManager manager, Context context, String adUnitId, String data) {
        manager.prefs(context).edit().putString("data_" + adUnitId, data).apply();
    }

    /**
     * @return the cached ad unit, or null when none is cached or it does not parse.
     */
    public static AdUnit getLocalAdUnit(ConfigManager manager, Context context, String adUnitId) {
        // A missing entry gives null, which decode passes through unchanged and isEmpty turns into
        // a null result.
        String decoded = decode(manager, manager.prefs(context).getString("data_" + adUnitId, null));
        if (TextUtils.isEmpty(decoded)) {
            return null;
        }
        try {
            JSONArray units = new JSONObject(decoded).optJSONArray("ad_config");
            // Only the first element of the "ad_config" array is used. A missing or empty array
            // gives null, and malformed JSON falls into the catch.
            return units != null && units.length() > 0 ? AdUnit.fromJson(units.optJSONObject(0)) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static void requestAdUnit(ConfigManager manager, Context context, String adUnitId,
                                     Map<String, String> params, AdUnit localAdUnit, AdUnitCallback callback) {
        String serverUrl = TorneRelAds.getDefault().getConfiguration().getServerUrl();
        new AdUnitRequest(serverUrl, adUnitId, params)
                .request(new AdUnitResponseHandler(manager, context, adUnitId, localAdUnit, callback));
    }

    /**
     * The server's reply is used as it comes.
     */
    public static String decode(ConfigManager manager, String data) {
        return data;
    }

    public static void log(ConfigManager manager, String message) {
        LogUtil.d(TAG, message);
    }
}
