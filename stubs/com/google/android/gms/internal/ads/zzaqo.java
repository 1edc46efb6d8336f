// Stand-in for the mobile ads SDK's cached-request parcel (play-services-ads is not served).
package com.google.android.gms.internal.ads;

public final class zzaqo {
    public final zztx request;
    public final String adUnitId;

    public zzaqo(zztx request, String adUnitId) {
        this.request = request;
        this.adUnitId = adUnitId;
    }
}
