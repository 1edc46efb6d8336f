// Stand-in for the mobile ads SDK's broadcast bookkeeping (play-services-ads is not served): when the last broadcast came.
package unnamed;

import android.os.SystemClock;

public final class BroadcastHooks {
    static volatile long lastReceived;

    public static void beforeReceive() {
        lastReceived = SystemClock.elapsedRealtime();
    }
}
