/*
 * Delivers the ad unit for a key, favoring the locally cached copy. It refreshes from the network
 * when there is no local copy or when the time since the last fetch reaches the policy's valid
 * period.
 */
package unnamed;

import android.content.Context;

import com.tornerel.ads.core.api.utils.LogUtil;

public class ConfigRequestTask implements Runnable {

    public final ConfigManager configManager;
    public final Context context;
    public final String adUnitKey;
    public final ConfigManager.AdUnitCallback callback;

    public ConfigRequestTask(ConfigManager configManager, Context context, String adUnitKey, ConfigManager.AdUnitCallback callback) {
        this.configManager = configManager;
        this.context = context;
        this.adUnitKey = adUnitKey;
        this.callback = callback;
    }

    @Override
    public void run() {
        ConfigPolicy configPolicy = configManager.getConfigPolicy(context);
        // The last fetch time is looked up under a cache key derived from the ad unit key, not
        // under the raw key.
        long lastTime = ConfigManager.getLastTime(configManager, context, ConfigManager.getCacheKey(configManager, adUnitKey));
        long currentTime = System.currentTimeMillis();
        ConfigManager.log(configManager, "lastTime: " + lastTime + "ms, currentTime: " + currentTime + "ms");
        long timeInterval = currentTime - lastTime;
        ConfigManager.log(configManager, "TimeInterval: " + timeInterval + "ms, ValidPeriod: "
                + configPolicy.getValidPeriod() + "ms");
        AdUnit localAdUnit = ConfigManager.getLocalAdUnit(configManager, context, adUnitKey);
        LogUtil.d("ConfigRequest", localAdUnit != null ? "Has Local AdUnit" : "Don't Has Local AdUnit");
        // A cached unit is handed to the callback at once, even when it is stale; a refresh may
        // follow.
        if (localAdUnit != null) {
            LogUtil.d("ConfigRequest", "Use Local AdUnit Directly");
            if (callback != null) {
                callback.onAdUnit(localAdUnit);
            }
        }

        // A stale cached unit still triggers a refresh, and that request receives the local unit.
        if (null == localAdUnit || timeInterval >= configPolicy.getValidPeriod()) {
            LogUtil.d("ConfigRequest", "AdUnit Is Expired, Request AdUnit Async");
            // The callback is passed on only when no local unit was delivered, since otherwise it
            // has already received one.
            ConfigManager.requestAdUnit(configManager, context, adUnitKey, configPolicy.getRequestParams(),
                    localAdUnit, localAdUnit != null ? null : callback);
        } else {
            LogUtil.d("ConfigRequest", "AdUnit is valid, Finish");
        }
    }
}
