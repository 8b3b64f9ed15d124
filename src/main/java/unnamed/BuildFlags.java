package unnamed;

/**
 * Settings of the embedded statistics SDK; EmbedSDK's setters change them.
 */
public class BuildFlags {

    public static boolean reportingDisabled;
    public static boolean debugMode;
    public static boolean appsFlyerEnabled;
    public static boolean facebookEnabled;
    public static boolean fireBaseEnabled;
    public static boolean goEventEnabled;
    public static boolean umengEnabled;
    public static boolean blackListEnabled;
    public static boolean whiteListEnabled;
    public static boolean eventExpiredEnabled;
    public static String eventExpiredConfigUrl;
    /** How long an event stays current, in milliseconds. */
    public static long expiredTimeUnit = 24 * 60 * 60 * 1000L;
    /** Time between two remote-config refreshes, in milliseconds. */
    public static long refreshConfigTimeUnit = 60 * 60 * 1000L;
    public static long storedTime;
    public static long initTime;

    public static long durationLimit() {
        return expiredTimeUnit;
    }

    public static long foregroundTimeLimit() {
        return expiredTimeUnit;
    }

    public static long getDefaultDelaySeconds() {
        return expiredTimeUnit / 1000;
    }

    public static long getPriorityDelaySeconds() {
        return 7 * expiredTimeUnit / 1000;
    }
}
