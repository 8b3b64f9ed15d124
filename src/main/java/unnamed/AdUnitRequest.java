/*
 * Fetches the ad-unit config by a blocking HTTP GET and reports either the reply text or an error
 * code to a callback. request builds the URL from the server URL, the path, the ad unit id and
 * each extra parameter, then reads the body as UTF-8. It passes the body through select, which
 * picks out the requested unit's object when the reply is keyed by unit ids.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.tornerel.ads.core.api.utils.LogUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * GET {server}/ads/config with the ad unit id and app id. A reply that lists several ad units by
 * id is narrowed to the one asked for.
 */
public class AdUnitRequest {
    public static final String PATH = "/ads/config";
    public final String serverUrl;
    public final String adUnitId;
    public final Map<String, String> params;

    public interface ConfigCallback {
        void onSuccess(String result);

        void onFail(int errCode);
    }

    public AdUnitRequest(String serverUrl, String adUnitId, Map<String, String> params) {
        this.serverUrl = serverUrl;
        this.adUnitId = adUnitId;
        this.params = params;
    }

    /**
     * Runs on the calling thread.
     */
    public void request(ConfigCallback callback) {
        HttpURLConnection connection = null;
        try {
            Uri.Builder uri = Uri.parse(serverUrl + PATH).buildUpon().appendQueryParameter("ad_unit_id", adUnitId);
            // params must not be null: the exception from iterating it is caught below and
            // reported as -1.
            for (Map.Entry<String, String> param : params.entrySet()) {
                uri.appendQueryParameter(param.getKey(), param.getValue());
            }
            connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            // Any status other than 200 goes to onFail with that status code, and the body is not
            // read.
            if (code != HttpURLConnection.HTTP_OK) {
                callback.onFail(code);
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            callback.onSuccess(select(out.toString("UTF-8")));
        } catch (Exception e) {
            LogUtil.e("ConfigRequest", "request failed", e);
            // -1 marks a failure that has no HTTP status, such as a malformed URL, a network error
            // or a failed read.
            callback.onFail(-1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    final String select(String body) {
        try {
            JSONObject units = new JSONObject(body);
            // Asking for "u1" with the reply {"u1":{...},"u2":{...}} returns only the u1 object; a
            // reply without that key, or one that is not a JSON object, is returned as it came.
            if (!TextUtils.isEmpty(adUnitId) && units.optJSONObject(adUnitId) != null) {
                return units.optJSONObject(adUnitId).toString();
            }
        } catch (Exception e) {
            LogUtil.d("ConfigRequest", "reply is not a JSON object");
        }
        return body;
    }
}
