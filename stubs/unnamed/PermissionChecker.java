// Stand-in for the mobile ads SDK's client utilities (play-services-ads is not served).
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class PermissionChecker {
    /** The advertising id comes from Play services, so it may be asked for only where they are installed. */
    public static boolean isAllowed(Context context) {
        return PlayServicesAvailability.isAtLeastVersion(context, 0);
    }

    public static int dpToPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
