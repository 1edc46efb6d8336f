// Stands in for Play-services account transfer's zzr: one entry of a transfer message (its fields are not kept here).
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

import unnamed.SafeParcelReader;

public class zzr {
    public static final Parcelable.Creator<zzr> CREATOR = SafeParcelReader.objectCreator(zzr::new, zzr[]::new);
}
