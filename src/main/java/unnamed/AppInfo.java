package unnamed;

/**
 * What the feedback SDK knows of the host app.
 */
public class AppInfo {
    public static int targetSdkVersion;
}
