package unnamed;

/**
 * A memory cache of values by key.
 */
public interface KeyedCache<K, V> {
}
