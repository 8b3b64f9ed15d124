// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat): no statistics service here; calls only
// go to the log.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class StatService {

    public static void autoTrace(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label, int acc, Map<String, String> attributes) {
        Log.d("StatService", eventId + " " + (attributes == null ? "" : attributes));
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
