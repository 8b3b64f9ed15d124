package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A part of the app-log header that adds its fields to it.
 */
public abstract class JsonFieldProvider {
    public final boolean required;
    public final boolean refresh;

    public JsonFieldProvider(boolean required, boolean refresh) {
        this.required = required;
        this.refresh = refresh;
    }

    /** Answers whether the fields were handled. */
    public abstract boolean addToJson(JSONObject json) throws JSONException;
}
