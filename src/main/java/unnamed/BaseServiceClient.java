/*
 * Abstract base for clients bound to a service interface T on top of BaseGmsClient.
 */
package unnamed;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

public abstract class BaseServiceClient<T extends IInterface> extends BaseGmsClient<T> {
    public BaseServiceClient(Context context, Looper looper, int i, BaseGmsClient.ConnectionCallbacks connectionCallbacks, BaseGmsClient.OnConnectionFailedListener onConnectionFailedListener, String str) {
        // The final String argument is not forwarded; null always goes in its place.
        super(context, looper, i, connectionCallbacks, onConnectionFailedListener, null);
    }
}
