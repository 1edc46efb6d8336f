// Stands in for the Gservices loader's observer of the provider; the loader reads each value afresh, so a change needs nothing done.
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class GservicesObserver extends ContentObserver {
    public GservicesObserver(GservicesLoader loader, Handler handler) {
        super(handler);
    }
}
