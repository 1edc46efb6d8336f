// Stands in for the handler that turns the Bundle of a finished task into its result (BundleParser).
package unnamed;

import android.os.Bundle;

public abstract class BundleHandler {
    public abstract Object handle(Bundle bundle);

    public static Object handleBundle(BundleHandler handler, Bundle bundle) {
        return handler.handle(bundle);
    }
}
