// Stand-in for the client side of the mobile ads SDK's cache service (play-services-ads is not served).
package unnamed;

import android.os.IBinder;

public final class CacheServiceProxy extends ServiceProxy implements CacheService {
    public CacheServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.cache.ICacheService");
    }
}
