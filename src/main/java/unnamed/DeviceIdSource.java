package unnamed;

/**
 * Says whether the system's device id may be used as udid, and gives the app's own otherwise.
 */
public interface DeviceIdSource {
    boolean useSystemUdid();

    String getCustomUdid();
}
