// Stand-in for the Baidu ad SDK (com.baidu.mobads), which no registry serves: its logger (to
// logcat) and its utilities (a(Runnable) runs a task on the main thread).
package com.baidu.mobads.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class XAdSDKFoundationFacade {
    private static final XAdSDKFoundationFacade INSTANCE = new XAdSDKFoundationFacade();
    private final AdLogger adLogger = new AdLogger();
    private final CommonUtils commonUtils = new CommonUtils();

    public static XAdSDKFoundationFacade getInstance() {
        return INSTANCE;
    }

    public AdLogger getAdLogger() {
        return adLogger;
    }

    public CommonUtils getCommonUtils() {
        return commonUtils;
    }

    public static class AdLogger {
        public void i(String tag, String msg) {
            Log.i(tag, msg);
        }
    }

    public static class CommonUtils {
        public void a(Runnable task) {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
