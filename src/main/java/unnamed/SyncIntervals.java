package unnamed;

/**
 * Retry delays (ms) of the config sync after a failed run.
 */
public final class SyncIntervals {
    public static final long[] config = {60000L, 60000L, 120000L, 300000L};
}
