/*
 * Holds one ad strategy setting read from JSON: whether it is on, how many ads, and a one-letter
 * type code that the is*Type checks compare against. A null JSON object yields a disabled config
 * with count 0 and an empty type.
 */
package unnamed;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class AdStrategyConfig {
  public boolean enabled;
  public int count;
  public String type = "";

  public boolean isEnabled() {
    return enabled;
  }

  public int getCount() {
    return count;
  }

  public boolean isMixType() {
    return type.equals("m");
  }

  public boolean isHeaderType() {
    return type.equals("h");
  }

  public boolean isDirectType() {
    return type.equals("d");
  }

  @NonNull @Override public String toString() {
    // A disabled config prints only "Enable: false"; the count and unit appear only when enabled.
    return "Enable: "
        + enabled
        + (enabled ? ", "
        + count
        + " ads/"
        + AdTypeHelper.describeUnit(type) : "");
  }

  public static AdStrategyConfig fromJson(JSONObject jsonObject) {
    AdStrategyConfig config = new AdStrategyConfig();
    if (jsonObject != null) {
      // Only a value of exactly 1 enables it; a missing key reads as 0, so it stays disabled.
      config.enabled = jsonObject.optInt("key_enable") == 1;
      config.count = jsonObject.optInt("key_count");
      config.type = jsonObject.optString("key_type");
    }

    return config;
  }
}
