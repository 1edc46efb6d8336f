// Stands in for Play-services account transfer's zzt: a device's transfer data, with the ids of the fields it was given.
package com.google.android.gms.auth.api.accounttransfer;

import android.app.PendingIntent;

import java.util.Set;

public class zzt {
    public final Set<Integer> indicators;
    public final int versionCode;
    public final String accountType;
    public final int transferType;
    public final byte[] transferBytes;
    public final PendingIntent pendingIntent;
    public final DeviceMetaData deviceMetaData;

    public zzt(Set<Integer> indicators, int versionCode, String accountType, int transferType, byte[] transferBytes,
            PendingIntent pendingIntent, DeviceMetaData deviceMetaData) {
        this.indicators = indicators;
        this.versionCode = versionCode;
        this.accountType = accountType;
        this.transferType = transferType;
        this.transferBytes = transferBytes;
        this.pendingIntent = pendingIntent;
        this.deviceMetaData = deviceMetaData;
    }
}
