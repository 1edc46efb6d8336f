// Stands in for the measurement service's IBundleReceiver: receives the Bundle a service call answers with (null on failure).
package unnamed;

import android.os.Bundle;

public interface IBundleReceiver {
    void onResult(Bundle result);
}
