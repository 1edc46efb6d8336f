// Stands in for the Play-services Drive API's MetadataBundle: a file's metadata values (its fields are not kept here).
package com.google.android.gms.drive.metadata.internal;

import android.os.Parcelable;

import unnamed.SafeParcelReader;

public class MetadataBundle {
    public static final Parcelable.Creator<MetadataBundle> CREATOR =
            SafeParcelReader.objectCreator(MetadataBundle::new, MetadataBundle[]::new);
}
