/*
 * Builds a URL by appending each top-level key of a JSON header as a query parameter, with the
 * value optionally UTF-8 encoded; a null header returns the URI unchanged.
 */
package unnamed;

import android.content.Context;

import com.bytedance.embedapplog.IAppParam;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Iterator;

/**
 * Appends the header's plain values to a URL as query parameters.
 */
public final class UrlUtils {
    public static String addCommonParams(Context context, JSONObject header, String uri, boolean encode, IAppParam appParam) {
        if (header == null) {
            return uri;
        }
        StringBuilder sb = new StringBuilder(uri);
        // The first pair gets '?' unless the URI already has a query, and every later pair gets
        // '&', so "a.com" with {x:1, y:2} becomes "a.com?x=1&y=2".
        char sep = uri.indexOf('?') < 0 ? '?' : '&';
        for (Iterator<String> keys = header.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = header.opt(key);
            // Nested objects and JSON null are left out; arrays and all other values go in as
            // their String.valueOf text.
            if (value instanceof JSONObject || value == null || value == JSONObject.NULL) {
                continue;
            }
            String v = String.valueOf(value);
            try {
                sb.append(sep).append(key).append('=').append(encode ? URLEncoder.encode(v, "UTF-8") : v);
            } catch (java.io.UnsupportedEncodingException e) {
                sb.append(sep).append(key).append('=').append(v);
            }
            sep = '&';
        }
        return sb.toString();
    }
}
