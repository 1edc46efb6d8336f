/*
 * Decides whether the paid features are available by comparing this app's signing certificates
 * with those of one fixed package. The promo menu shows exactly when that check fails.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The full version can also be unlocked by owning the paid app, signed by the same maker, on the
 * same device.
 */
public class NetworkUtils {
    public static final String FULL_APP_PACKAGE = "com.elvedex.android.christmasgiftsfull";

    public static boolean isUnlocked(Context context) {
        // checkSignatures does not report a match when the other package is not installed, so a
        // device without the paid app stays locked.
        return context.getPackageManager().checkSignatures(context.getPackageName(), FULL_APP_PACKAGE)
                == PackageManager.SIGNATURE_MATCH;
    }

    /**
     * The promotion of the paid app is only offered to those who do not own it.
     */
    public static boolean isPromoMenuVisible(Context context) {
        return !isUnlocked(context);
    }
}
