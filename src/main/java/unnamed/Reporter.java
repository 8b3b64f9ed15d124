/*
 * A single shared instance that forwards events, with or without a string parameter map, to the
 * Analytics instance.
 */
package unnamed;

import java.util.Map;

/**
 * Reports an event through {@link Analytics}.
 */
public class Reporter {

    /**
     * Created when the class loads; ReportManager.getInstance returns this same object.
     */
    public static final Reporter instance = new Reporter();

    public static Reporter getInstance() {
        return instance;
    }

    public void report(String event) {
        Analytics.getInstance().onEvent(event);
    }

    public void report(String event, Map<String, String> params) {
        Analytics.getInstance().onEvent(event, params);
    }
}
