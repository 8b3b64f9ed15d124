package unnamed;

/**
 * An animation from the current content of a target to a new resource.
 */
public interface Transition<R> {
}
