package unnamed;

import org.json.JSONObject;

/**
 * The app-log settings API: its addresses, the settings query and JSON posts.
 */
public final class ApiHelper {
    public static InitConfig uriConfig;
    /** Extra query of the settings request, e.g. "a=1&b=2"; empty adds nothing. */
    public static String settingsQuery = "";

    public static InitConfig getUriConfig() {
        return uriConfig;
    }

    public static String appendQuery(String url, String query) {
        if (query == null || query.isEmpty()) {
            return url;
        }
        return url + (url.indexOf('?') < 0 ? '?' : '&') + query;
    }

    /** Answers the parsed reply, or null when the call fails or the reply is not JSON. */
    public static JSONObject postJson(String url, JSONObject body) {
        String reply = NetworkClient.send(url, body.toString());
        try {
            return reply == null ? null : new JSONObject(reply);
        } catch (Exception e) {
            LogUtils.error("bad settings reply", e);
            return null;
        }
    }
}
