package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * The binder side of a vendor's device-id service.
 */
public class BinderWrapper {
    /** Turns the service's binder into its interface and reads the device id through it. */
    public interface IdReader {
        Object wrapBinder(IBinder binder);

        Object fetchDid(Object service) throws RemoteException;
    }
}
