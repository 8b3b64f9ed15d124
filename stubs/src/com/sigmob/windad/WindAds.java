// Stand-in for the Sigmob ad SDK (com.sigmob.windad): SDK start with the app's id and key. The
// stand-in serves placements locally and needs no network.
package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class WindAds {
    public static final WindAds sInstance = new WindAds();
    public String appId;

    public static WindAds sharedAds() {
        return sInstance;
    }

    /**
     * @return false when the id or key is missing.
     */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        if (TextUtils.isEmpty(options.appId) || TextUtils.isEmpty(options.appKey)) {
            return false;
        }
        appId = options.appId;
        return true;
    }

    /**
     * Callbacks come later on the main thread, never inside the call that causes them.
     */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
