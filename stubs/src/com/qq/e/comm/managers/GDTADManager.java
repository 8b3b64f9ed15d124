// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: SDK start with the app's id.
// The stand-in serves ads locally and needs no network.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

public class GDTADManager {
    public static final GDTADManager sInstance = new GDTADManager();
    public String appId;

    public static GDTADManager getInstance() {
        return sInstance;
    }

    /**
     * @return false when the app id is missing.
     */
    public boolean initWith(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        this.appId = appId;
        return true;
    }
}
