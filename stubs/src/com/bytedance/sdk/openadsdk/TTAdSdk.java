// Stand-in for Pangle's ad SDK entry (com.bytedance.sdk.openadsdk): init keeps the config; no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }
}
