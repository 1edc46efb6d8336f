// Stand-in for the mobile ads SDK's unchecked wrapper of an adapter's RemoteException (play-services-ads is not served).
package unnamed;

import android.os.RemoteException;

public final class UncheckedRemoteException extends RuntimeException {
    public UncheckedRemoteException(RemoteException cause) {
        super(cause);
    }
}
