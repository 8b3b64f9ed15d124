package unnamed;

/**
 * Supplies a value when asked.
 */
public interface ValueSupplier<T> {
    T get();
}
