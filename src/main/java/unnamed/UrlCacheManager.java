package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds tracking URLs that could not be sent, each with its cacheable flag.
 */
public class UrlCacheManager {
    public static final UrlCacheManager instance = new UrlCacheManager();
    public final Map<String, Boolean> urls = new LinkedHashMap<>();

    public static UrlCacheManager getInstance() {
        return instance;
    }

    public synchronized void cacheUrl(String url, boolean cacheable) {
        urls.put(url, cacheable);
    }
}
