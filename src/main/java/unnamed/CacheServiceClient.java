/*
 * Connects to the ad cache service through the base client and turns the returned binder into a
 * CacheService. A service in the same process is used directly; otherwise calls go through a proxy
 * around the binder.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CacheServiceClient extends BaseGmsClient {

    public CacheServiceClient(Context context, Looper looper, BaseGmsClient.ConnectionCallbacks connectionCallbacks, BaseGmsClient.OnConnectionFailedListener failureListener) {
        super(ContextUnwrapper.unwrap(context), looper, 123, connectionCallbacks, failureListener, null);
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        // A null binder gives null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // The descriptor matches getServiceDescriptor; a local object is found only when the
        // binder was created in this process.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.cache.ICacheService");
        if (queryLocalInterface instanceof CacheService) {
            return (CacheService) queryLocalInterface;
        }
        return new CacheServiceProxy(iBinder);
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.ads.service.CACHE";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    /**
     * Casts the base client's connected service to the type that asInterface produces.
     */
    public final CacheService getService() {
        return (CacheService) super.getConnectedService();
    }
}
