package unnamed;

/**
 * Source a load was served from.
 */
public enum LoadSource {
    /**
     * Where a loaded item came from.
     */
    NETWORK, DISC_CACHE, MEMORY_CACHE
}
