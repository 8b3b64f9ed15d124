package unnamed;

import org.json.JSONObject;

/**
 * Receives the app log's events: plain ones by category, tag, label and values, and named ones
 * with a JSON payload.
 */
public interface EventObserver {
    void onEvent(String category, String tag, String label, long value, long extValue, String extJson);

    void onJsonEvent(String event, JSONObject data);
}
