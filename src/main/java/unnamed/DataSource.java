package unnamed;

/**
 * Where fetched data came from.
 */
public enum DataSource {
    LOCAL, RESOURCE_DISK_CACHE
}
