package unnamed;

/**
 * The cache key of the original source of a load.
 */
public interface SourceKey extends CacheKey {
}
