/*
 * Returns true only when the response parses as a JSON object whose message is "success". Null or
 * unparsable input gives false.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Whether an app-log server answer reports success ({"message":"success"}).
 */
public final class ResponseChecker {
    public static boolean check(String response, JSONObject header) {
        if (response == null) {
            return false;
        }
        try {
            return "success".equals(new JSONObject(response).optString("message"));
        } catch (Exception e) {
            // Parse errors are logged and count as failure instead of being thrown.
            LogUtils.error("bad response", e);
            return false;
        }
    }
}
