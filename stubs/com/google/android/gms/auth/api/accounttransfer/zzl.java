// Stands in for Play-services account transfer's zzl: a transfer message, with the ids of the fields it was given.
package com.google.android.gms.auth.api.accounttransfer;

import java.util.ArrayList;
import java.util.Set;

public class zzl {
    public final Set<Integer> indicators;
    public final int versionCode;
    public final ArrayList<zzr> entries;
    public final int state;
    public final zzo details;

    public zzl(Set<Integer> indicators, int versionCode, ArrayList<zzr> entries, int state, zzo details) {
        this.indicators = indicators;
        this.versionCode = versionCode;
        this.entries = entries;
        this.state = state;
        this.details = details;
    }
}
