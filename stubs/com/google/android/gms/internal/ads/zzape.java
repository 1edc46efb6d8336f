// Stand-in for the mobile ads SDK's ad request parcel (play-services-ads is not served).
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import java.util.List;

/**
 * Holds an ad request's nine values in public final fields that only the constructor sets.
 */
public final class zzape {
    public final Bundle extras;
    public final zzaxl version;
    public final ApplicationInfo applicationInfo;
    public final String packageName;
    public final List<?> assets;
    public final PackageInfo packageInfo;
    public final String querySignals;
    public final String signals;
    public final String requestId;

    public zzape(Bundle extras, zzaxl version, ApplicationInfo applicationInfo, String packageName, List<?> assets,
            PackageInfo packageInfo, String querySignals, String signals, String requestId) {
        this.extras = extras;
        this.version = version;
        this.applicationInfo = applicationInfo;
        this.packageName = packageName;
        this.assets = assets;
        this.packageInfo = packageInfo;
        this.querySignals = querySignals;
        this.signals = signals;
        this.requestId = requestId;
    }
}
