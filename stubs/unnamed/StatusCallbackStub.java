// Stands in for Play-services' IStatusCallback.Stub: the binder that is told the Status a call ended with.
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackStub extends InterfaceBinder {
    public StatusCallbackStub() {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
    }

    public abstract void onStatus(Status status);

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onStatus(SafeParcelReader.readTypedObject(data, Status.CREATOR));
        return true;
    }
}
