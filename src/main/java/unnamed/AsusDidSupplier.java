/*
 * Reads a device identifier string from a bound Android service. wrapBinder turns the raw IBinder
 * into a service interface, and fetchDid sends a hand-built binder transaction through that proxy
 * and returns the reply string, or null when no service was given.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class AsusDidSupplier implements BinderWrapper.IdReader {
    @Override
    public Object wrapBinder(IBinder binder) {
        return IDidService.Stub.asInterface(binder);
    }

    @Override
    public Object fetchDid(Object object) throws RemoteException {
        IDidService service = (IDidService) object;
        if (service == null) {
            return null;
        }
        IDidService.Stub.Proxy proxy = (IDidService.Stub.Proxy) service;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            // The interface token is written before the call, and readException rethrows any
            // remote failure before the reply string is read.
            proxy.remote.transact(3, _data, _reply, 0);
            _reply.readException();
            return _reply.readString();
        } finally {
            // Both parcels are recycled even if the transaction or the reply parsing throws.
            _reply.recycle();
            _data.recycle();
        }
    }

    public AsusDidSupplier(AsusIdProvider provider) {}
}
