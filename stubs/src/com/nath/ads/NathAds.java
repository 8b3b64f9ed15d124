// Stand-in for the Nath ad SDK's entry class com.nath.ads.NathAds (not served by any registry):
// only the global context the SDK keeps.
package com.nath.ads;

import android.content.Context;

public class NathAds {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
