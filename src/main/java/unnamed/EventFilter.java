package unnamed;

/**
 * The event-expiry check (EmbedSDK.enableEventExpired): while it is on, no event is sent once
 * {@link BuildFlags#expiredTimeUnit} has passed since the SDK started.
 */
public class EventFilter {

    public static boolean isFiltered(String type) {
        return BuildFlags.eventExpiredEnabled && System.currentTimeMillis() - BuildFlags.initTime > BuildFlags.expiredTimeUnit;
    }
}
