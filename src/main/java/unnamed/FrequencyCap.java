/*
 * Holds a frequency cap read from JSON: an on/off flag, a count and a unit code. It can turn the
 * cap into milliseconds or into readable text.
 */
package unnamed;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class FrequencyCap {
    public String type = "";
    public int count;
    public boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Units are m, h or d, and any other unit gives 0. For example, type "h" with count 2 is 120
     * minutes, which is 7,200,000 ms.
     */
    public long toMillis() {
        int minutes;
        if (this.type.equals("m")) {
            minutes = this.count;
        } else if (this.type.equals("h")) {
            minutes = this.count * 60;
        } else if (this.type.equals("d")) {
            minutes = this.count * 24 * 60;
        } else {
            return 0L;
        }
        return minutes * 60L * 1000;
    }

    public String describe() {
        return this.count + " " + AdTypeHelper.describeUnit(this.type);
    }

    @Override
    @NonNull
    public String toString() {
        // The count and unit appear only when the cap is enabled.
        return "Enable: " + this.enabled + (this.enabled ? ", " + describe() : "");
    }

    public static FrequencyCap fromJson(JSONObject json) {
        FrequencyCap cap = new FrequencyCap();
        // A null object gives a disabled cap with count 0.
        if (json != null) {
            boolean enabled = true;
            // Only the value 1 enables the cap; a missing key reads as 0.
            if (json.optInt("key_enable") != 1) {
                enabled = false;
            }
            cap.enabled = enabled;
            cap.count = json.optInt("key_count");
            cap.type = json.optString("key_type");
        }
        return cap;
    }
}
