// Stands in for Play-services' ConnectionResult: how a connection to Google Play services ended.
package com.google.android.gms.common;

import android.app.PendingIntent;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int API_UNAVAILABLE = 16;

    public final int statusCode;
    public final PendingIntent resolution;

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS;
    }
}
