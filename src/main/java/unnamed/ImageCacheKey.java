package unnamed;

/**
 * The key of a decoded image in the memory cache.
 */
public class ImageCacheKey implements CacheKey {
}
