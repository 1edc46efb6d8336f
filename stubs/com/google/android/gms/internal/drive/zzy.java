// Stands in for the Play-services Drive API's zzy: a request to change the metadata of a Drive file.
package com.google.android.gms.internal.drive;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class zzy {
    public final DriveId driveId;
    public final MetadataBundle metadata;

    public zzy(DriveId driveId, MetadataBundle metadata) {
        this.driveId = driveId;
        this.metadata = metadata;
    }
}
