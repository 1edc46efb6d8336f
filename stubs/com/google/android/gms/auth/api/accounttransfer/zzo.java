// Stands in for Play-services account transfer's zzo: the account lists of a transfer, grouped by their state.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

import java.util.List;

import unnamed.AccountTransferDataCreator;

public class zzo {
    public static final Parcelable.Creator<zzo> CREATOR = new AccountTransferDataCreator();

    public final int versionCode;
    public final List<String> inProgress;
    public final List<String> success;
    public final List<String> failed;
    public final List<String> escrowed;
    public final List<String> notEligible;

    public zzo(int versionCode, List<String> inProgress, List<String> success, List<String> failed,
            List<String> escrowed, List<String> notEligible) {
        this.versionCode = versionCode;
        this.inProgress = inProgress;
        this.success = success;
        this.failed = failed;
        this.escrowed = escrowed;
        this.notEligible = notEligible;
    }
}
