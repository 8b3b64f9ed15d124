/*
 * Builds an image cache that reports to a stats tracker: the counting cache is registered first,
 * then wrapped in an InstrumentedCache with a BitmapCacheTracker.
 */
package unnamed;

public class InstrumentedCacheFactory {
    public static KeyedCache<ImageCacheKey, DecodedImage> create(CountingCache<ImageCacheKey, DecodedImage> cache, CacheStatsTracker statsTracker) {
        statsTracker.registerBitmapCache(cache);
        BitmapCacheTracker tracker = new BitmapCacheTracker(statsTracker);
        return new InstrumentedCache<ImageCacheKey, DecodedImage>(cache, tracker);
    }
}
