package unnamed;

/**
 * Turns a response into a result of type T.
 */
public interface ResponseConverter<T> {
}
