/*
 * Base Binder that registers itself under a descriptor and routes incoming transactions. Codes
 * above LAST_CALL_TRANSACTION get Binder's default handling first. Any call not handled there goes
 * to dispatchTransaction for subclasses.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {
	public InterfaceBinder(String descriptor) {
		attachInterface(this, descriptor);
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		boolean interfaceInvoked = false;
		if (code > IBinder.LAST_CALL_TRANSACTION) {
			interfaceInvoked = super.onTransact(code, data, reply, flags);
		} else {
			// Rejects parcels whose interface token differs from this binder's descriptor before
			// any dispatch.
			data.enforceInterface(getInterfaceDescriptor());
		}
		return interfaceInvoked || dispatchTransaction(code, data, reply, flags);
	}

	public boolean dispatchTransaction(int code, Parcel data, Parcel reply,
			int flags) {
		throw null;
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}
