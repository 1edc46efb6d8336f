// Stand-in for the mobile ads SDK's AdSizeParcel (play-services-ads is not served): the size's format string.
package com.google.android.gms.internal.ads;

public final class zzua {
    public final String c;

    public zzua(String format) {
        this.c = format;
    }
}
