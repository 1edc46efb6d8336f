/*
 * On Android O and later, reports whether mobile data is enabled through TelephonyManager, but
 * only if ACCESS_NETWORK_STATE is granted; without it, the answer is always false.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

@TargetApi(Build.VERSION_CODES.O)
public class DataConnectivityChecker extends MultiWindowChecker {
    @Override
    public final EnumBoolean isDataConnected(Context context, TelephonyManager telephonyManager) {
        AppComponents.getAdUtil();
        if (AdUtil.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            // isDataEnabled is an Android O call, which is why the class targets that level.
            return telephonyManager.isDataEnabled() ? EnumBoolean.ENUM_TRUE : EnumBoolean.ENUM_FALSE;
        }
        return EnumBoolean.ENUM_FALSE;
    }
}
