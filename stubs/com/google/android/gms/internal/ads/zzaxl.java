// Stands in for the ads SDK's zzaxl (VersionInfoParcel): the SDK version an ad request reports.
package com.google.android.gms.internal.ads;

public class zzaxl {
    public final String c;
    public final int d;
    public final int e;
    public final boolean f;
    public final boolean g;

    public zzaxl(String afmaVersion, int buddyApkVersion, int clientJarVersion, boolean isClientJar, boolean isLiteSdk) {
        this.c = afmaVersion;
        this.d = buddyApkVersion;
        this.e = clientJarVersion;
        this.f = isClientJar;
        this.g = isLiteSdk;
    }
}
