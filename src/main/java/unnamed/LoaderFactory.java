package unnamed;

public class LoaderFactory {
    /**
     * Registers the cache with the tracker before wrapping it so that its hits and misses get
     * reported.
     */
    public static KeyedCache<ImageCacheKey, DecodedImage> create(CountingCache<ImageCacheKey, DecodedImage> config, CacheStatsTracker configManager) {
        configManager.registerBitmapCache(config);
        BitmapCacheTracker disk = new BitmapCacheTracker(configManager);
        return new InstrumentedCache<ImageCacheKey, DecodedImage>(config, disk);
    }
}
