/*
 * Holds a version string taken from a Builder and writes it to a JSON object under the key
 * version, using a fixed default when the string is null or empty.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class VersionInfo {
    public String version;

    public VersionInfo(Builder builder) {
        // The builder's value is read once here, so later changes to the builder don't affect this
        // object.
        this.version = builder.version;
    }

    public final JSONObject toJson() {
        JSONObject object = new JSONObject();

        try {
            if (!TextUtils.isEmpty(this.version)) {
                object.put("version", this.version);
            } else {
                object.put("version", "1.2");
            }
        } catch (JSONException e) {
            // The exception is only printed, so the returned object may lack the version key.
            e.printStackTrace();
        }

        return object;
    }

    public static final class Builder {
        public String version;
    }
}
