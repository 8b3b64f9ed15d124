/*
 * Passes config reads and writes through a RemoteConfigService. It turns JSON into a string on the
 * way out, and on a RemoteException it prints the stack trace and returns a fallback value instead
 * of throwing.
 */
package unnamed;

import android.os.RemoteException;

import org.json.JSONObject;

public final class RemoteConfigBridge extends ConfigChannel {
    public final RemoteConfigService client;

    public RemoteConfigBridge(RemoteConfigService client) {
        this.client = client;
    }

    @Override
    public void onConfigUpdated(JSONObject config) {
        // A null config is ignored and nothing is sent.
        if (config == null) {
            return;
        }
        try {
            this.client.setConfig(config.toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getConfigJson() {
        try {
            return this.client.getConfig();
        } catch (RemoteException e) {
            e.printStackTrace();
            // The empty string is the fallback when the remote call fails.
            return "";
        }
    }

    @Override
    public int[] getIds() {
        try {
            return this.client.getIds();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Callers get null, not an empty array, when the remote call fails.
            return null;
        }
    }
}
