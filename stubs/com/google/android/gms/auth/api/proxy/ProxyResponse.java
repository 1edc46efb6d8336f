// Stands in for Play-services auth's ProxyResponse: the answer to a ProxyRequest.
package com.google.android.gms.auth.api.proxy;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * Unlike the library's ProxyResponse, this stub is not Parcelable and has no CREATOR.
 */
public class ProxyResponse {
    public final int versionCode;
    public final int gmsStatusCode;
    public final PendingIntent recoveryAction;
    public final int statusCode;
    public final Bundle headers;
    public final byte[] body;

    public ProxyResponse(int versionCode, int gmsStatusCode, PendingIntent recoveryAction, int statusCode, Bundle headers,
            byte[] body) {
        this.versionCode = versionCode;
        this.gmsStatusCode = gmsStatusCode;
        this.recoveryAction = recoveryAction;
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }
}
