// Stands in for the receiver a BundleDispatchTask delivers a Bundle to.
package unnamed;

import android.os.Bundle;

public abstract class BundleReceiver {
    public abstract void onReceive(Bundle bundle);

    public static void deliver(BundleReceiver receiver, Bundle bundle) {
        receiver.onReceive(bundle);
    }
}
