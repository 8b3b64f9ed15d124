package unnamed;

/**
 * A stage of the image pipeline that produces results of type T.
 */
public interface Producer<T> {
}
