package unnamed;

/**
 * Retry delays (ms) of the app-log workers after a failed run.
 */
public final class RetryIntervals {
    public static final long[] activator = {60000L, 60000L, 60000L, 120000L, 120000L, 180000L, 180000L, 300000L};
}
