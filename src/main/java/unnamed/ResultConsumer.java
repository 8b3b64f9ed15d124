package unnamed;

/**
 * Takes the result a {@link BaseResultObserver} is subscribed for.
 */
public interface ResultConsumer<T> {
}
