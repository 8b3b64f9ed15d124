/*
 * Turns the config server's answer for one ad unit into an AdUnit and hands it to the callback, if
 * one is set. onSuccess decodes the response through ConfigManager, parses the first entry of the
 * "ad_config" array, then saves the raw response and marks the unit as cached. An empty response
 * or an empty decode falls back to the supplied default config. onFail and notifyDefaultConfig
 * deliver that default config instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tornerel.ads.core.api.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdUnitResponseHandler implements AdUnitRequest.ConfigCallback {
    public final ConfigManager configManager;
    public final Context context;
    public final String adUnitId;
    public final AdUnit defaultConfig;
    public final ConfigManager.AdUnitCallback callback;

    public AdUnitResponseHandler(ConfigManager manager, Context context, String adUnitId,
                        AdUnit defaultConfig, ConfigManager.AdUnitCallback callback) {
        this.configManager = manager;
        this.context = context;
        this.adUnitId = adUnitId;
        this.defaultConfig = defaultConfig;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        // This default from AdUnit.createDefault() reaches the callback, not defaultConfig, when
        // the decoded text is not valid JSON or its "ad_config" array is missing or empty.
        AdUnit adUnit = AdUnit.createDefault();
        if (TextUtils.isEmpty(result)) {
            adUnit = defaultConfig;
            LogUtil.d("ConfigRequest", "encodedData Is Empty, Use Local AdUnit");
        } else {
            String decodeResult = ConfigManager.decode(this.configManager, result);
            if (!TextUtils.isEmpty(decodeResult)) {
                LogUtil.d("ConfigRequest", "Request AdUnit Success");
                ConfigManager.log(this.configManager, "AdUnit Is: " + decodeResult);
                JSONObject adUnitJson = null;
                try {
                    adUnitJson = new JSONObject(decodeResult);
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }

                if (adUnitJson != null) {
                    JSONArray adUnitArray = adUnitJson.optJSONArray("ad_config");
                    if (adUnitArray != null && adUnitArray.length() > 0) {
                        LogUtil.d("ConfigRequest", "Parse AdUnit Success");
                        // Only the first element is read; any further entries in the array are
                        // ignored.
                        adUnit = AdUnit.fromJson(adUnitArray.optJSONObject(0));
                    } else {
                        LogUtil.d("ConfigRequest", "Parse AdUnit Fail: adUnitArray Is Empty");
                    }
                }
                // The raw, still-encoded response is saved and marked cached whenever decoding
                // gave text, even if the JSON could not be parsed.
                ConfigManager.saveAdUnitData(this.configManager, context, adUnitId, result);
                ConfigManager.markCached(this.configManager, context, ConfigManager.getCacheKey(this.configManager, this.adUnitId));
            } else {
                adUnit = defaultConfig;
                LogUtil.d("ConfigRequest", "decodedData Is Empty, Use Local AdUnit");
            }
        }
        if (callback != null) {
            callback.onAdUnit(adUnit);
        }
    }

    @Override
    public void onFail(int errCode) {
        LogUtil.d("ConfigRequest", "requestAdUnitImpl onFail: " + errCode);
        notifyDefaultConfig();
    }

    /**
     * Reports the fallback config directly and does nothing when no callback was given.
     */
    public final void notifyDefaultConfig() {
        if (callback != null) {
            callback.onAdUnit(defaultConfig);
        }
    }
}
