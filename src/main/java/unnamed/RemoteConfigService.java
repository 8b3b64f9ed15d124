package unnamed;

import android.os.RemoteException;

/**
 * The config service of the other process, as its binder interface offers it.
 */
public interface RemoteConfigService {
    void setConfig(String config) throws RemoteException;

    String getConfig() throws RemoteException;

    int[] getIds() throws RemoteException;
}
