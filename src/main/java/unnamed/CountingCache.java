package unnamed;

/**
 * A memory cache that counts the clients holding each entry.
 */
public class CountingCache<K, V> {

    /**
     * One cached value and the number of clients that hold it.
     */
    public static class Entry<K, V> {
        public final K key;
        public final CloseableRef<V> value;
        public int clientCount;

        public Entry(K key, CloseableRef<V> value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * A client gave its reference to the entry back.
     */
    public static void releaseEntry(CountingCache<?, ?> cache, Entry<?, ?> entry) {
        synchronized (cache) {
            if (entry.clientCount > 0) {
                entry.clientCount--;
            }
        }
    }
}
