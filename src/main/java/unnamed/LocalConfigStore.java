package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The feedback page's config as last received ({"url": .., "params": ..}); applying it sets the
 * page of FeedbackContext.
 */
public class LocalConfigStore {

    public static String config;

    public static String load() {
        return config;
    }

    public static void apply(String json) {
        try {
            JSONObject o = new JSONObject(json);
            FeedbackContext.pageUrl = o.optString("url", null);
            FeedbackContext.pageParams = o.optString("params", null);
        } catch (JSONException e) {
            FeedbackSdkLog.error("FeedbackAPI", "bad config: " + json);
        }
    }
}
