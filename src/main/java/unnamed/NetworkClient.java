/*
 * Builds an app-log URL, adding the common parameters when asked, and sends it over
 * HttpURLConnection. A null body gives a GET, otherwise a JSON POST. Only an HTTP 200 answer
 * yields the body text; every other code or exception yields null.
 */
package unnamed;

import android.content.Context;

import com.bytedance.embedapplog.AppLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP calls of the app-log engine. Answers the response body, or null when the call fails.
 */
public final class NetworkClient {
    public static String request(Context context, JSONObject header, StringBuilder uri, boolean addParams) {
        // With addParams false the URI is sent exactly as built; request always passes a null
        // body, so it always issues a GET.
        String url = addParams ? UrlUtils.addCommonParams(context, header, uri.toString(), true, AppLog.getIAppParam())
                : uri.toString();
        return send(url, null);
    }

    /** A GET when body is null, otherwise a JSON POST. */
    public static String send(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each time out after 15000 ms, so a stalled call ends in the catch
            // and returns null.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            // Any status other than 200 (for example 204 or a redirect code) gives null without
            // reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                // Reads 4096-byte chunks until read returns a count of zero or less.
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return bytes.toString("UTF-8");
        } catch (Exception e) {
            // The URL is logged with the failure, and the caller only sees null.
            LogUtils.error("request failed: " + url, e);
            return null;
        } finally {
            // Disconnects on every path, including the early null return for a non-200 status.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
