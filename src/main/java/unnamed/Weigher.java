package unnamed;

/**
 * Gives the weight (size) of a cached value.
 */
public interface Weigher {
    int getWeight(Object value);
}
