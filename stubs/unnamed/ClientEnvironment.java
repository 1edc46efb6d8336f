// Stand-in for the mobile ads SDK's client environment (play-services-ads is not served).
package unnamed;

import android.os.Looper;

public final class ClientEnvironment {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
