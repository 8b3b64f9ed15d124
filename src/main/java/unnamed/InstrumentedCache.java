package unnamed;

/**
 * A cache whose use is reported to a tracker.
 */
public class InstrumentedCache<K, V> implements KeyedCache<K, V> {
    public final CountingCache<K, V> delegate;
    public final BitmapCacheTracker tracker;

    public InstrumentedCache(CountingCache<K, V> delegate, BitmapCacheTracker tracker) {
        this.delegate = delegate;
        this.tracker = tracker;
    }
}
