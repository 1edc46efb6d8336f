// Stands in for the Play-services Drive API's zzo: the contents to commit, whether to notify, and the conflict strategy.
package com.google.android.gms.internal.drive;

import com.google.android.gms.drive.Contents;

public class zzo {
    public final Contents contents;
    public final Boolean notifyOnCompletion;
    public final int conflictStrategy;

    public zzo(Contents contents, Boolean notifyOnCompletion, int conflictStrategy) {
        this.contents = contents;
        this.notifyOnCompletion = notifyOnCompletion;
        this.conflictStrategy = conflictStrategy;
    }
}
