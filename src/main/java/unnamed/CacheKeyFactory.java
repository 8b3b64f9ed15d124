package unnamed;

/**
 * Makes the cache key of a request.
 */
public interface CacheKeyFactory {
    CacheKey getKey(CacheRequest request, Object callerContext);
}
