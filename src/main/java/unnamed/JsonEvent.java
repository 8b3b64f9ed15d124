package unnamed;

import org.json.JSONObject;

/**
 * The JSON form of a tracking event.
 */
public class JsonEvent extends JSONObject {
}
