// Stands in for Play-services' Status: the status code of an API call (0 and below is success).
package com.google.android.gms.common.api;

import android.os.Parcelable;

import unnamed.SafeParcelReader;

public final class Status {
    public static final Parcelable.Creator<Status> CREATOR = SafeParcelReader.fieldCreator(1, SafeParcelReader::readInt,
            statusCode -> new Status(statusCode == null ? 0 : statusCode), Status[]::new);

    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }
}
