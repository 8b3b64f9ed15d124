/*
 * Holds the feedback SDK's settings as process-wide static fields; each setter overwrites one
 * field, and every reader sees the last value set. Nothing here checks for null or order, so a
 * field read before its setter runs is null. The page address and parameters have getters only and
 * change only through direct assignment to their public fields.
 */
package unnamed;

import android.content.Context;

/**
 * The feedback SDK's settings: the app's keys, the device, the user, and the feedback page.
 */
public class FeedbackContext {

    public static Context context;
    public static String appKey;
    public static String appSecret;
    public static String deviceId;
    public static String sdkVersion;
    public static String environment;
    public static String userId;
    public static String pageUrl;
    public static String pageParams;

    public static void setContext(Context c) {
        context = c;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setAppSecret(String secret) {
        appSecret = secret;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static void setSdkVersion(String version) {
        sdkVersion = version;
    }

    public static void setEnvironment(String env) {
        environment = env;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * Returns null until pageUrl has been assigned.
     */
    public static String getPageUrl() {
        return pageUrl;
    }

    public static String getPageParams() {
        return pageParams;
    }
}
