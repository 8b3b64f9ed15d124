package unnamed;

/** Replaces an animated value as it is read. */
public interface ValueCallback<T> {
    T getValue(T value);
}
