/*
 * Callback for events keyed by a long and a string, with or without JSON data.
 */
package unnamed;

import org.json.JSONObject;

public interface EventListener {
    void onEvent(long j, String str);

    void onEventWithData(long j, String str, JSONObject jSONObject);
}
