package unnamed;

/**
 * Bytes held in pooled memory.
 */
public interface PooledBytes {
}
