// Stand-in for the mobile ads SDK's cache service binder interface (play-services-ads is not served).
package unnamed;

import android.os.IInterface;

public interface CacheService extends IInterface {
}
