package unnamed;

/**
 * The host settings a {@link PlatformTrustManager} is made for.
 */
public class HostConfig {
}
