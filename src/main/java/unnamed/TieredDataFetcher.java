package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public class TieredDataFetcher implements Fetcher {
    public final MemoryCache defaultCache;
    public final CacheKeyFactory keyFactory;
    public final MemoryCache smallCache;
    public final int smallSizeLimit;

    public TieredDataFetcher(MemoryCache cache, MemoryCache fallbackCache, CacheKeyFactory keyFactory, int limit) {
        this.defaultCache = cache;
        this.smallCache = fallbackCache;
        this.keyFactory = keyFactory;
        this.smallSizeLimit = limit;
    }

    @Override
    public DataResult<ImageRequest> fetch(CacheRequest request, Object context, AtomicBoolean cancelled) {
        CacheKey key = this.keyFactory.getKey(request, context);
        boolean keyInSmall = this.smallCache.containsKey(key);
        boolean keyInDefault = this.defaultCache.containsKey(key);
        MemoryCache fetchCache;
        MemoryCache backupCache;
        if (!keyInSmall && keyInDefault) {
            fetchCache = this.defaultCache;
            backupCache = this.smallCache;
        } else {
            fetchCache = this.smallCache;
            backupCache = this.defaultCache;
        }
        return fetchCache.get(key, cancelled).continueWith(new CacheFallbackContinuation(this, backupCache, key, cancelled));
    }

    @Override
    public CacheRequest.CacheChoice selectPolicy(CacheRequest request, ImageRequest value) {
        int size = value.getSize();
        if (size >= 0 && size < this.smallSizeLimit) {
            return CacheRequest.CacheChoice.SMALL;
        }
        return CacheRequest.CacheChoice.DEFAULT;
    }

    public static boolean isCancellation(DataResult result) {
        return isCancelledOrFailed(result);
    }

    public static boolean isCancelledOrFailed(DataResult<?> result) {
        return result.isCancelled() || (result.isFailed() && (result.getFailureCause() instanceof CancellationException));
    }

    @Override
    public void store(ImageRequest value, CacheRequest request, Object context) {
        CacheKey key = this.keyFactory.getKey(request, context);
        switch (selectPolicy(request, value)) {
            case SMALL:
                this.smallCache.put(key, value);
                return;
            case DEFAULT:
                this.defaultCache.put(key, value);
                return;
            default:
                return;
        }
    }
}
