package unnamed;

/**
 * Waits for a target's size to be known.
 */
public interface SizeReadyCallback {
}
