package unnamed;

import org.json.JSONObject;

/**
 * A part of the app-log header that writes the device's telephony values into it.
 */
public abstract class DeviceInfo {
    public final boolean required;
    public final boolean refresh;

    public DeviceInfo(boolean required, boolean refresh) {
        this.required = required;
        this.refresh = refresh;
    }

    /** Answers whether the values were written. */
    public abstract boolean fillTelephonyInfo(JSONObject json);
}
