// Stands in for Play-services' BaseGmsClient: a client bound to a service of Google Play services, with its listeners; nothing binds here, so it never connects.
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public abstract class BaseGmsClient<T extends IInterface> {
    public final Context context;
    public final Looper looper;
    public final ConnectionCallbacks connectionCallbacks;
    public final OnConnectionFailedListener connectionFailedListener;
    T service;
    boolean connecting;

    public BaseGmsClient(Context context, Looper looper, int serviceId, ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener, String realClientName) {
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public interface ConnectionCallbacks {
        void onConnectionFailed(ConnectionResult result);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
    }

    public abstract T asInterface(IBinder binder);

    public abstract String getStartServiceAction();

    public abstract String getServiceDescriptor();

    /**
     * No code here ever sets service, so this stays false; the real client turns true once bound
     * to Google Play services.
     */
    public boolean isConnected() {
        return service != null;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void disconnect() {
        service = null;
        connecting = false;
    }

    public T getConnectedService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
