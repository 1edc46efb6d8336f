// Stand-in for the mobile ads SDK's error parcel (play-services-ads is not served): a message and an error code.
package com.google.android.gms.internal.ads;

public final class zzavq {
    public final String c;
    public final int d;

    public zzavq(String message, int errorCode) {
        this.c = message;
        this.d = errorCode;
    }

    public static zzavq a(Throwable t, int errorCode) {
        return new zzavq(t.getMessage() != null ? t.getMessage() : t.toString(), errorCode);
    }
}
