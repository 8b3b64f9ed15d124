package unnamed;

/**
 * An entry a {@link WeakViewFactory} creates.
 */
public class ViewEntry {
}
