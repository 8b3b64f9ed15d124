package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A download event kept until it has been sent: its id, tag, label and extra data.
 */
public class DownloadEvent {
    public long id;
    public String tag;
    public String label;
    public JSONObject extra;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id).put("tag", tag).put("label", label).put("extra", extra);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** Null when the JSON has no id. */
    public static DownloadEvent fromJson(JSONObject json) {
        if (json == null || !json.has("id")) {
            return null;
        }
        DownloadEvent event = new DownloadEvent();
        event.id = json.optLong("id");
        event.tag = json.optString("tag", null);
        event.label = json.optString("label", null);
        event.extra = json.optJSONObject("extra");
        return event;
    }
}
