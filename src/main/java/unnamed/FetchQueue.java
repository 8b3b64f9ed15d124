package unnamed;

/**
 * Runs queued fetch requests.
 */
public interface FetchQueue {
    void add(FetchRequest<?> request);
}
