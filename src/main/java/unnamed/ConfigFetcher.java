package unnamed;

/**
 * Fetches the configuration from the server (see {@link ConfigFetchTask}).
 */
public class ConfigFetcher {
}
