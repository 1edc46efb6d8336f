// Stand-in for the mobile ads SDK's publisher ad view listener binder interface (play-services-ads is not served).
package unnamed;

import android.os.IInterface;

public interface PublisherAdViewLoadedListener extends IInterface {
}
