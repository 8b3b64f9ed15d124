/*
 * Chains two cache lookups for one key. It passes the first result through when that result is a
 * cancellation or a success with a value. Only a failure or a null value falls back to the backup
 * cache, which shares the same cancelled flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps a hit or a cancellation of the first cache, and otherwise asks the backup cache.
 */
public class CacheFallbackContinuation implements DataResult.Continuation<ImageRequest, ImageRequest> {
    public final TieredDataFetcher owner;
    public final MemoryCache backupCache;
    public final CacheKey key;
    public final AtomicBoolean cancelled;

    public CacheFallbackContinuation(TieredDataFetcher owner, MemoryCache backupCache, CacheKey key,
                                     AtomicBoolean cancelled) {
        this.owner = owner;
        this.backupCache = backupCache;
        this.key = key;
        this.cancelled = cancelled;
    }

    @Override
    public DataResult<ImageRequest> then(DataResult<ImageRequest> result) {
        // A successful lookup whose value is null counts as a miss, e.g. it goes on to
        // backupCache.
        if (TieredDataFetcher.isCancellation(result) || (!result.isFailed() && result.getResult() != null)) {
            return result;
        }
        return backupCache.get(key, cancelled);
    }
}
