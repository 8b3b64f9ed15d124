package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tokens the web pages got from their server, one per page type, kept on the device.
 */
public class TokenStore {

    public static TokenStore instance;

    public final SharedPreferences prefs;

    public TokenStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("web_tokens", Context.MODE_PRIVATE);
    }

    public static synchronized TokenStore getInstance(Context context) {
        if (instance == null) {
            instance = new TokenStore(context);
        }
        return instance;
    }

    public String getToken(WebPageType type) {
        return prefs.getString(type.getName(), null);
    }

    public void put(String key, String token) {
        prefs.edit().putString(key, token).apply();
    }
}
