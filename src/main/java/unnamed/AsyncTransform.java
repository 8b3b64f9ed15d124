package unnamed;

/**
 * Turns a finished future into the next future (or null).
 */
public interface AsyncTransform {
    Object apply(ChainedFuture input) throws Exception;
}
