package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page visit of the activity tracker: the page, when it started (or ended, on a finished
 * copy), how long it lasted (-1 while open), the page before it and whether it was come back to.
 */
public class PageSession implements Cloneable {
    public String pageName;
    public long timestamp;
    public long duration;
    public String lastPage;
    public int backFlag;

    public Object copy() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("page_key", pageName).put("local_time_ms", timestamp).put("duration", duration)
                    .put("refer_page_key", lastPage).put("is_back", backFlag);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
