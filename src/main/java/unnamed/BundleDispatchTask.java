/*
 * Wraps handing a Bundle to its owner's static deliver method as a Runnable, so the delivery can
 * be posted to any thread or executor.
 */
package unnamed;

import android.os.Bundle;

public final class BundleDispatchTask implements Runnable {
    public final Bundle extras;
    public final BundleReceiver owner;

    public BundleDispatchTask(BundleReceiver owner, Bundle extras) {
        this.owner = owner;
        this.extras = extras;
    }

    @Override
    public final void run() {
        BundleReceiver.deliver(this.owner, this.extras);
    }
}
