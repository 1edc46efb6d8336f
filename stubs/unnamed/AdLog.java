// Stand-in for the mobile ads SDK's logger (play-services-ads is not served): writes to android.util.Log.
package unnamed;

import android.util.Log;

public final class AdLog {
    static final String TAG = "Ads";

    public static void error(String message) { Log.e(TAG, message); }
    public static void error(String message, Throwable t) { Log.e(TAG, message, t); }
    public static void warn(String message, Throwable t) { Log.w(TAG, message, t); }
    public static void info(String message) { Log.i(TAG, message); }
    public static void debug(String message) { Log.d(TAG, message); }
}
