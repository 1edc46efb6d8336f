package unnamed;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

public abstract class BaseServiceClient<T extends IInterface> extends ApiClient<T> {
    /**
     * The final String argument is not forwarded; the superclass always receives null there.
     */
    public BaseServiceClient(Context context, Looper looper, int i, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener onConnectionFailedListener, String str) {
        super(context, looper, i, connectionCallbacks, onConnectionFailedListener, null);
    }
}
