/*
 * Copies the stored bd_did, install_id and ssid from the provider's SharedPreferences into a JSON
 * object and adds a register_time. The stored registration time is reported only when the ids pass
 * JsonSetter.checkId; otherwise 0 is reported and any stored time is reset to 0.
 */
package unnamed;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdInfo extends InfoCollector {

    public final PrefsProvider prefsProvider;

    public DeviceIdInfo(PrefsProvider prefsProvider, JsonSetter setter) {
        super(true, false, false);
        this.prefsProvider = prefsProvider;
    }

    @Override
    public boolean fillDeviceIds(JSONObject json) throws JSONException {
        SharedPreferences pref = prefsProvider.preferences;
        String bddid = pref.getString("bd_did", null);

        JsonSetter.put(json, "bd_did", bddid);
        String installId = pref.getString("install_id", null);
        String ssid = pref.getString("ssid", null);

        JsonSetter.put(json, "install_id", installId);
        JsonSetter.put(json, "ssid", ssid);

        long registerTime = 0L;
        long storedRegisterTime = pref.getLong("register_time", 0L);

        // Example: stored time 1000 with an install id that fails checkId takes the else branch,
        // so 0 is written back and sent; with stored time 0 the first branch runs and 0 is sent
        // without a write.
        if (JsonSetter.checkId(installId) && (JsonSetter.checkId(null) || JsonSetter.checkId(bddid))
                || storedRegisterTime == 0L) {
            registerTime = storedRegisterTime;
        } else {
            // 已有注册时间但标识无效时清除，并上报0
            pref.edit().putLong("register_time", 0L).apply();
        }
        json.put("register_time", registerTime);

        // Returns true on every path that gets this far; only a JSONException from put ends it
        // early.
        return true;
    }

}
