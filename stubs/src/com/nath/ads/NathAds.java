// Stand-in for the Nath ad SDK (com.nath.ads), which no registry serves: the context it was
// started with.
package com.nath.ads;

import android.content.Context;

public class NathAds {
    public static Context sContext;

    public static Context getContext() {
        return sContext;
    }
}
