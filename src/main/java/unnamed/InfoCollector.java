package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A part of the app-log header that writes the device's ids into it.
 */
public abstract class InfoCollector {
    public final boolean required;
    public final boolean refresh;
    public final boolean optional;

    public InfoCollector(boolean required, boolean refresh, boolean optional) {
        this.required = required;
        this.refresh = refresh;
        this.optional = optional;
    }

    /** Answers whether the ids were written. */
    public abstract boolean fillDeviceIds(JSONObject json) throws JSONException;
}
