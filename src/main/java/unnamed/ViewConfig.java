package unnamed;

/**
 * The settings a {@link WeakViewFactory} creates an entry with.
 */
public class ViewConfig {
}
