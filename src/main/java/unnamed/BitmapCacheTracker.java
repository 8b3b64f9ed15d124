package unnamed;

/**
 * Reports the bitmap cache's hits and misses to a stats tracker.
 */
public class BitmapCacheTracker {
    public final CacheStatsTracker tracker;

    public BitmapCacheTracker(CacheStatsTracker tracker) {
        this.tracker = tracker;
    }
}
