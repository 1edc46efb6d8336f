// Stand-in for the mobile ads SDK's preloaded-response options (play-services-ads is not served): a response body and its signals JSON.
package com.google.android.gms.internal.ads;

public final class zztr {
    public final String c;
    public final String d;

    public zztr(String body, String signalsJson) {
        this.c = body;
        this.d = signalsJson;
    }
}
