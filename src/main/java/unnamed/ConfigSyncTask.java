/*
 * Fetches remote settings at most once every six hours, and only when registered and a header is
 * available. The request body holds a magic tag, the header and a generation time. It is posted to
 * the settings URI with common params and the settings query appended. The data observer is then
 * told whether the reply differs from the stored config, and a non-null reply is saved.
 */
package unnamed;

import android.content.Context;

import com.bytedance.embedapplog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigSyncTask extends AppLogWorker {
    public final ConfigStore configStore;
    public final HeaderProvider settings;

    public ConfigSyncTask(Context context, HeaderProvider settings, ConfigStore configStore) {
        super(context);
        this.settings = settings;
        this.configStore = configStore;
    }

    @Override
    public long getNextRunTime() {
        // 21600000 ms is six hours, so the next run is due six hours after the stored config time.
        return configStore.getConfigTime() + 21600000L;
    }

    @Override
    public long[] getTimes() {
        return SyncIntervals.config;
    }

    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public String name() {
        return "c";
    }

    @Override
    public boolean sync() throws JSONException {
        JSONObject header = settings.getHeader();
        // All three must hold. For example, with a stored time of 1000 the request only goes out
        // once the clock reaches 21601000 or later.
        if (settings.getRegisterState() != 0 &&
                header != null &&
                configStore.getConfigTime() + 21600000L <= System.currentTimeMillis()) {
            JSONObject postData = new JSONObject();
            postData.put("magic_tag", "ss_app_log");
            postData.put("header", header);
            postData.put("_gen_time", System.currentTimeMillis());
            String result = UrlUtils.addCommonParams(context, settings.getHeader(), ApiHelper
                            .getUriConfig().getSettingUri(), true,
                    AppLog.getIAppParam());
            JSONObject remoteConfig = ApiHelper
                    .postJson(ApiHelper.appendQuery(result,
                            ApiHelper.settingsQuery), postData);
            // The observer is notified even when the reply is null, before the null check below.
            AppLog.getDataObserver().onRemoteConfigGet(
                    !JsonCompare.isEqual(remoteConfig, configStore.getConfig()),
                    remoteConfig);
            if (remoteConfig != null) {
                configStore.saveConfig(remoteConfig);
                return true;
            }
        }
        // Returns false when the sync is not due, when registration or the header is missing, or
        // when no config came back.
        return false;
    }

}
