/*
 * Returns the device advertising ID, caching it for the whole process once a lookup yields a
 * non-empty value, and falling back to the copy saved under "google_aid" in the config's
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class GoogleAdIdHelper {

    public static volatile String cachedAdId;

    public static String getGoogleAdId(Context context, AppLogConfig config) {
        // Double-checked locking: the volatile field lets later calls return without locking, and
        // the second check inside the block stops two threads from both querying.
        if (TextUtils.isEmpty(cachedAdId)) {
            synchronized (GoogleAdIdHelper.class) {
                if (!TextUtils.isEmpty(cachedAdId)) {
                    return cachedAdId;
                }
                String googleAdId = null;
                try {
                    AdvertisingIdClient.Info adInfo;
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (adInfo != null) googleAdId = adInfo.getId();
                } catch (Throwable e) {
                    // A missing advertising-ID library at runtime is swallowed silently; other
                    // failures are printed, and either way the saved preference is used.
                    if (!(e instanceof ClassNotFoundException || e instanceof NoClassDefFoundError)) {
                        e.printStackTrace();
                    }
                }
                if (TextUtils.isEmpty(googleAdId)) {
                    googleAdId = config.getPreferences().getString("google_aid", null);
                } else if ((!TextUtils.equals(config.getPreferences().getString("google_aid", null), googleAdId))) {
                    saveGoogleAdId(context, googleAdId, config);
                }
                // If both lookup and preference are empty, the cache stays empty, so the next call
                // tries again.
                cachedAdId = googleAdId;
            }
        }
        return cachedAdId;
    }

    public static void saveGoogleAdId(Context context, String adId, AppLogConfig config) {
        if (!TextUtils.isEmpty(adId) && context != null) {
            config.getPreferences().edit().putString("google_aid", adId).apply();
        }
    }
}
