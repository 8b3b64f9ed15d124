package unnamed;

import java.util.Map;

/**
 * Smallest version for the sign-in report (issue 4); issue 3 writes the real one.
 */
public class Analytics {

    public static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public void onEvent(String event, Map<String, String> params) {
    }
}
