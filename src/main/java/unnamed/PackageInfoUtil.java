package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfoUtil {

    /**
     * Returns the {@link PackageInfo} for a given {@link ApplicationInfo}. Returns
     * {@code null} if it fails to find the {@link PackageInfo}.
     */
    public static PackageInfo getPackageInfo(
            Context context, ApplicationInfo applicationInfo) {
        try {
            // Flags 0 asks for no optional PackageInfo fields.
            return PackageManagers.from(context).getPackageInfo(applicationInfo.packageName, 0);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            return null;
        }
    }
}
