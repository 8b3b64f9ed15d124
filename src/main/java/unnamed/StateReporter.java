package unnamed;

/**
 * Reports a new feedback session once: the reported session is kept.
 */
public class StateReporter {

    public static SessionState reported;

    public static void report(String key, String value) {
        UtTrackerWrapper.commitMessageEvent(key, value);
        reported = SessionState.current();
    }
}
