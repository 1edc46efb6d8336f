// Stand-in for the Play services version check the ads SDK makes (not served): reads the installed package's version.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PlayServicesAvailability {
    public static boolean isAtLeastVersion(Context context, int version) {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode >= version;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
