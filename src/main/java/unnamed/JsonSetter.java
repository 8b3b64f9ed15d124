package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Header writing helpers: empty values are left out, and ids are checked before use.
 */
public class JsonSetter {
    public static void put(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    public static boolean checkId(String id) {
        return IdUtils.isValid(id);
    }
}
