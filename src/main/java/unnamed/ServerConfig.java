package unnamed;

/**
 * The base URL of the configuration server; a setting, pointed at this machine by default.
 */
public final class ServerConfig {
    public static String baseUrl = "http://127.0.0.1";

    public static String getBaseUrl() {
        return baseUrl;
    }
}
