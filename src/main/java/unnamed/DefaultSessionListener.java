package unnamed;

/**
 * The feedback SDK's session listener of its tracker.
 */
public class DefaultSessionListener implements UtTracker.SessionListener {
}
