// Stand-in for the mobile ads SDK's platform checks (play-services-ads is not served).
package unnamed;

import android.os.Build;
import android.os.Process;

public final class PlatformChecks {
    /** An isolated process may not bind to Play services. */
    public static boolean isRestricted() {
        return Build.VERSION.SDK_INT >= 28 && Process.isIsolated();
    }
}
