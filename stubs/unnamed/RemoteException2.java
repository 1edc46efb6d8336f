// Stand-in for the mobile ads SDK's unchecked wrapper of an adapter's RemoteException (play-services-ads is not served).
package unnamed;

import android.os.RemoteException;

public final class RemoteException2 extends RuntimeException {
    public RemoteException2(RemoteException cause) {
        super(cause);
    }
}
