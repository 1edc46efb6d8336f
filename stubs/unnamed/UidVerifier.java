// Stands in for Play-services' UidVerifier: tells whether a uid is the one of Google Play services.
package unnamed;

import android.content.Context;

import java.util.Arrays;

public final class UidVerifier {
    /**
     * Only the package name is checked here; Play services also verifies the package's Google
     * signature.
     */
    public static boolean isGooglePlayServicesUid(Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        return packages != null && Arrays.asList(packages).contains("com.google.android.gms");
    }
}
