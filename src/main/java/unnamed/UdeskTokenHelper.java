package unnamed;

import android.content.Context;

import java.util.UUID;

/**
 * The Udesk customer token of this install: made once and kept, so the chat finds the same
 * customer each time.
 */
public class UdeskTokenHelper {

    public static final String KEY = "sp_udesk_sdk_token";

    public static String getSdkToken(Context context) {
        String token = SpHelper.getString(KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            SpHelper.putString(KEY, token);
        }
        return token;
    }
}
