// Stand-in for the Play services package manager wrapper (not served): the context's package manager.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageManagers {
    public static PackageManager from(Context context) {
        return context.getPackageManager();
    }
}
