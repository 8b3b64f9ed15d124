package unnamed;

/**
 * The feedback SDK's event listener of its tracker.
 */
public class DefaultEventListener implements UtTracker.EventListener {
}
