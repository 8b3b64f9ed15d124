package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends tracking URLs (a plain GET each) for an ad SDK and tells a callback the outcome.
 */
public class TrackingHost {
    public final Context context;

    public TrackingHost(Context context) {
        this.context = context;
    }

    public static Context getContext(TrackingHost host) {
        return host.context;
    }

    public static void log(TrackingHost host, String msg) {
        Log.d("TrackingHost", msg);
    }

    /** Runs on the caller's thread; a code of 400 or more, or no answer (-1), is a failure. */
    public static void trackUrl(TrackingHost host, String url, boolean cacheable, UrlRequester.Callback callback) {
        int code;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            code = conn.getResponseCode();
            conn.disconnect();
        } catch (IOException e) {
            code = -1;
        }
        if (code > 0 && code < 400) {
            callback.onSuccess(String.valueOf(code));
        } else {
            callback.onFail(code);
        }
    }
}
