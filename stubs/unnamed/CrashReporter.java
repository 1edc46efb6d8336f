// Stand-in for the mobile ads SDK's crash reporter (play-services-ads is not served): the crash is logged, not sent.
package unnamed;

import android.content.Context;

public final class CrashReporter {
    public static void report(Context context, Throwable t) {
        AdLog.error("Ad SDK crash" + (context != null ? " in " + context.getPackageName() : ""), t);
    }
}
