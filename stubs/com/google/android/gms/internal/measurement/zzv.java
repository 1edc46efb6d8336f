// Stands in for Play-services measurement's zzv: the parameters the measurement service is started with.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Holds measurement start parameters in public final fields that only the constructor sets.
 */
public class zzv {
    public final long clientVersion;
    public final long serviceVersion;
    public final boolean preferLocal;
    public final String logTag;
    public final String originScope;
    public final String appInstanceId;
    public final Bundle extras;

    public zzv(long clientVersion, long serviceVersion, boolean preferLocal, String logTag, String originScope,
            String appInstanceId, Bundle extras) {
        this.clientVersion = clientVersion;
        this.serviceVersion = serviceVersion;
        this.preferLocal = preferLocal;
        this.logTag = logTag;
        this.originScope = originScope;
        this.appInstanceId = appInstanceId;
        this.extras = extras;
    }
}
