package unnamed;

/**
 * The feedback SDK's event listener on the user tracker.
 */
public class DefaultEventListener implements UtTracker.EventListener {
}
