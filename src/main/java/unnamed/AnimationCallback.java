package unnamed;

/**
 * Marks a drawable that animates itself.
 */
public interface AnimationCallback {
}
