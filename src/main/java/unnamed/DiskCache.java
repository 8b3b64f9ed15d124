package unnamed;

import java.io.File;

/**
 * Finds the file cached for a key.
 */
public interface DiskCache {
    /**
     * Returns null when nothing is cached for the key.
     */
    File get(CacheKey key);
}
