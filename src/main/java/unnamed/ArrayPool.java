package unnamed;

/**
 * A pool of reusable arrays handed to the decoders.
 */
public interface ArrayPool {
}
