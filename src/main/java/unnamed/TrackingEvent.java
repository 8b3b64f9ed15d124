/*
 * A reusable tracking record filled from positional arguments and serialized to JSON. The execute
 * method sets its fields, toJson reads them, and clean resets them.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TrackingEvent implements Task {
    public int type;
    public String page;
    public String monitorPoint;
    public String arg;

    public JSONObject toJson() {
        // Only page, monitorPoint and arg are written; type is not included in the JSON.
        JSONObject json = ObjectFactory.getInstance().create(JsonEvent.class);
        try {
            json.put("page", page);
            json.put("monitorPoint", monitorPoint);
            if (null != arg) {
                json.put("arg", arg);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Override
    public void clean() {
        this.type = 0;
        this.page = null;
        this.monitorPoint = null;
        this.arg = null;
    }

    @Override
    public void execute(Object... objects) {
        // The arguments must be ordered as type, page and monitorPoint, with an optional string
        // arg. Any mismatch throws a ClassCastException or an index error.
        this.type = (int) objects[0];
        this.page = (String) objects[1];
        this.monitorPoint = (String) objects[2];
        // A missing arg leaves the previous value in place, so clean must run before reuse or an
        // old arg carries over.
        if (objects.length > 3 && null != objects[3]) {
            this.arg = (String) objects[3];
        }
    }
}
