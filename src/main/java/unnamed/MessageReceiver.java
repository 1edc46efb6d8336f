/*
 * Binder interface whose single call hands an Android Message to the receiver.
 */
package unnamed;

import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

public interface MessageReceiver extends IInterface {
    void deliver(Message message) throws RemoteException;
}
