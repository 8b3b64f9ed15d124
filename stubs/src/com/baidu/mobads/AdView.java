// Stand-in for the Baidu ad SDK (com.baidu.mobads), which no registry serves: the app id (app sid)
// its ads are requested under. The stand-in serves ads locally and needs no network.
package com.baidu.mobads;

import android.content.Context;

public class AdView {
    public static String sAppSid;

    public static void setAppSid(Context context, String appSid) {
        sAppSid = appSid;
    }
}
