// Stands in for Play-services' BaseGmsClient: a client bound to a service of Google Play services, with its listeners.
package unnamed;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public abstract class ApiClient<T extends IInterface> {
    public final Context context;
    public final Looper looper;
    public final ConnectionCallbacks connectionCallbacks;
    public final OnConnectionFailedListener connectionFailedListener;

    public ApiClient(Context context, Looper looper, int serviceId, ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener, String realClientName) {
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public interface ConnectionCallbacks {
        void onConnectionFailed(ConnectionResult result);
    }

    public interface OnConnectionFailedListener {
    }
}
