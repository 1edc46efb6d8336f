// Stand-in for the mobile ads SDK's adapter creator binder interface (play-services-ads is not served).
package unnamed;

import android.os.IInterface;

public interface RemoteAdapterCreator extends IInterface {
}
