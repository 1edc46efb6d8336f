// Stands in for the Play-services Drive API's DriveId: the id of a Drive file or folder (its fields are not kept here).
package com.google.android.gms.drive;

import android.os.Parcelable;

import unnamed.SafeParcelReader;

public class DriveId {
    public static final Parcelable.Creator<DriveId> CREATOR = SafeParcelReader.objectCreator(DriveId::new, DriveId[]::new);
}
