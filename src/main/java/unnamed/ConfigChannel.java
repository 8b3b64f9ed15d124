package unnamed;

import org.json.JSONObject;

/**
 * Carries the remote config and the ids between processes.
 */
public abstract class ConfigChannel {
    public abstract void onConfigUpdated(JSONObject config);

    public abstract String getConfigJson();

    public abstract int[] getIds();
}
