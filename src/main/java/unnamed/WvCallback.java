package unnamed;

/**
 * The callback context a {@link WebPlugin} gets with each event.
 */
public class WvCallback {
}
