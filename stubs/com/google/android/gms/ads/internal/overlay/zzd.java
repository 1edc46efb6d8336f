// Stand-in for the mobile ads SDK's AdLauncherIntentInfoParcel (play-services-ads is not served).
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;

public final class zzd {
    public final String url;
    public final String mimeType;
    public final String packageName;
    public final String className;
    public final String flags;
    public final String action;
    public final String data;
    public final Intent intent;

    public zzd(String url, String mimeType, String packageName, String className, String flags, String action, String data, Intent intent) {
        this.url = url;
        this.mimeType = mimeType;
        this.packageName = packageName;
        this.className = className;
        this.flags = flags;
        this.action = action;
        this.data = data;
        this.intent = intent;
    }
}
