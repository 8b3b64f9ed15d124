package unnamed;

/**
 * A request that reads from or writes to an image cache.
 */
public class CacheRequest {
    /**
     * Which disk cache an image goes to.
     */
    public enum CacheChoice {
        SMALL, DEFAULT
    }
}
