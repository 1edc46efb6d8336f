// Stands in for Play-services measurement's zzm: the metadata of the app whose events are measured.
package com.google.android.gms.measurement.internal;

public class zzm {
    public final String packageName;

    public zzm(String packageName) {
        this.packageName = packageName;
    }
}
