/*
 * Binder interface for the device-id service named by DESCRIPTOR. Stub.asInterface turns an
 * IBinder into an IDidService: the local object when it lives in this process, otherwise a Proxy
 * around the remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The ASUS supplementary device-id service's binder interface.
 */
public interface IDidService extends IInterface {

    abstract class Stub extends Binder implements IDidService {
        public static final String DESCRIPTOR = "com.asus.msa.SupplementaryDID.IDidAidlInterface";

        /** The local service when the binder is in this process, otherwise a proxy for it. */
        public static IDidService asInterface(IBinder binder) {
            // A null binder gives null rather than a Proxy.
            if (binder == null) {
                return null;
            }
            // Returns an object only when one is registered in this process under DESCRIPTOR; for
            // a remote binder it is null, the check fails and a Proxy is built.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDidService) {
                return (IDidService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IDidService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * A Proxy answers with the remote binder it wraps, where a Stub answers with itself.
             */
            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
