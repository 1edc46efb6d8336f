/*
 * Decides whether an activity is in multi-window mode, gated by config flags. With the check flag
 * off it answers false; with the platform flag on it asks the activity itself; otherwise it
 * converts the configuration's screen size to pixels and compares it with the real display size.
 * The activity counts as multi-window unless both height and width match within a density-scaled
 * tolerance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

@TargetApi(Build.VERSION_CODES.N)
public class MultiWindowChecker extends WebViewCompatFactory {

    @Override
    public final boolean isInMultiWindowMode(Activity activity, Configuration configuration) {
        if (!ConfigManager.getFlags()
                .get(ConfigKeys.MULTI_WINDOW_CHECK_ENABLED)
                .booleanValue()) {
            return false;
        }
        if (ConfigManager.getFlags()
                .get(ConfigKeys.USE_PLATFORM_MULTI_WINDOW_MODE)
                .booleanValue()) {
            return activity.isInMultiWindowMode();
        }
        ConfigManager.getClientUtils();
        int screenHeight = PermissionChecker.dpToPixels(
            activity, configuration.screenHeightDp);
        int screenWidth = PermissionChecker.dpToPixels(
            activity, configuration.screenWidthDp);
        WindowManager windowManager = (WindowManager) activity.getApplicationContext()
            .getSystemService(Context.WINDOW_SERVICE);
        AppComponents.getAdUtil();
        DisplayMetrics metrics = AdUtil.getDisplayMetrics(windowManager);
        // The status bar height is added to the configuration height before comparing with the
        // full display height; an id of 0 means the resource was not found and counts as no status
        // bar.
        int resId  = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        // Tolerance is round(density + 0.5) times the flag's dp value: a density of 2.0 gives
        // round(2.5) = 3, so a flag of 10 allows 30 pixels.
        int tolerance = (int) Math.round((double) activity.getResources()
            .getDisplayMetrics().density + 0.5) *
            ConfigManager.getFlags()
                .get(ConfigKeys.MULTI_WINDOW_TOLERANCE_DP)
                .intValue();
        // Multi-window mode is assumed unless the configuration fills the whole display.
        return !(isWithinTolerance(metrics.heightPixels, screenHeight + statusBarHeight, tolerance)
            && isWithinTolerance(metrics.widthPixels, screenWidth, tolerance));
    }

    /**
     * Symmetric check on the absolute gap: 1920 against 1900 with tolerance 30 passes, since 20 is
     * at most 30.
     */
    public static boolean isWithinTolerance(int firstSize, int secondSize, int tolerance) {
        return Math.abs(firstSize - secondSize) <= tolerance;

    }
}
