package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A cache of encoded images by key.
 */
public interface MemoryCache {
    boolean containsKey(CacheKey key);

    DataResult<ImageRequest> get(CacheKey key, AtomicBoolean cancelled);

    void put(CacheKey key, ImageRequest value);
}
