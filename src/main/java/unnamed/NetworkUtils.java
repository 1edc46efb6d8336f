package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The full version can also be unlocked by owning the paid app on the same device.
 */
public class NetworkUtils {
    public static final String FULL_APP_PACKAGE = "com.elvedex.android.christmasgiftsfull";

    public static boolean isUnlocked(Context context) {
        try {
            context.getPackageManager().getPackageInfo(FULL_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The promotion of the paid app is only offered to those who do not own it.
     */
    public static boolean isPromoMenuVisible(Context context) {
        return !isUnlocked(context);
    }
}
