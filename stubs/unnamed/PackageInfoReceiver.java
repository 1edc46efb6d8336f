// Stand-in for the mobile ads SDK's package info receiver (play-services-ads is not served).
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface PackageInfoReceiver {
    void populate(IObjectWrapper context, String clientName, String packageName);
}
