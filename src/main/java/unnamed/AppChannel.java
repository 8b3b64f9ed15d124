package unnamed;

/**
 * The channel this build is published on; it picks the ad units and the remote-config keys.
 */
public class AppChannel {

    public static String channel = "common";

    private static final AppChannel INSTANCE = new AppChannel();

    public static AppChannel getInstance() {
        return INSTANCE;
    }
}
