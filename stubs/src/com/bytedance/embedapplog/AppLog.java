// Stand-in for the embedded app-log SDK's entry point (com.bytedance.embedapplog.AppLog): holds
// the app's URL parameter source (none until set) and a data observer that only logs.
package com.bytedance.embedapplog;

import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    private static IAppParam appParam;
    private static IDataObserver dataObserver = new IDataObserver() {
        @Override
        public void onRemoteConfigGet(boolean changed, JSONObject config) {
            Log.d("AppLog", "remote config, changed: " + changed);
        }
    };

    public static IAppParam getIAppParam() {
        return appParam;
    }

    public static IDataObserver getDataObserver() {
        return dataObserver;
    }
}
