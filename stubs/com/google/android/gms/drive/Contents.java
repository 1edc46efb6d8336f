// Stands in for the Play-services Drive API's Contents: an open file's contents (its fields are not kept here).
package com.google.android.gms.drive;

import android.os.Parcelable;

import unnamed.SafeParcelReader;

public class Contents {
    public static final Parcelable.Creator<Contents> CREATOR = SafeParcelReader.objectCreator(Contents::new, Contents[]::new);
}
