package unnamed;

import java.nio.charset.Charset;

/**
 * Marks a value that identifies an entry in a cache.
 */
public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");
}
