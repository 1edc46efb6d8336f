/*
 * Client side of a Binder interface: it builds request parcels stamped with the interface token
 * and sends them synchronously to the remote binder. Callers take a parcel from newRequestParcel
 * and write their arguments. They then pass it to transact when no reply is needed, or to
 * transactForReply when they will read one. In both methods the request parcel is recycled after
 * the call, and any exception the remote side wrote into the reply is rethrown.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class ServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String interfaceDescriptor) {
        this.binder = remote;
        this.descriptor = interfaceDescriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final void transact(int code, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                // Flags 0 makes this a blocking two-way call that waits for the reply.
                this.binder.transact(code, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final Parcel transactForReply(int code, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.binder.transact(code, parcel, obtain, 0);
                obtain.readException();
            } catch (RuntimeException e) {
                // On failure the reply is recycled here; on success it is returned and the caller
                // owns it and must recycle it.
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            return obtain;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as RemoteException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
