package unnamed;

/**
 * Collects hit and miss counts of the image caches.
 */
public interface CacheStatsTracker {
    void registerBitmapCache(CountingCache<?, ?> cache);
}
