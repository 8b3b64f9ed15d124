package unnamed;

/**
 * The feedback SDK's session listener on the user tracker.
 */
public class DefaultSessionListener implements UtTracker.SessionListener {
}
