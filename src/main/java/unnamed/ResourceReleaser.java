package unnamed;

/**
 * Frees a value once no reference holds it any more.
 */
public interface ResourceReleaser<T> {
    void release(T value);
}
