package unnamed;

/**
 * The payload a {@link ResultFactory} or {@link WeakViewFactory} builds with.
 */
public class Payload {
}
