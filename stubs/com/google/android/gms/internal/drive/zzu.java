// Stands in for the Play-services Drive API's zzu: a request to create a Drive file with its metadata.
package com.google.android.gms.internal.drive;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class zzu {
    public final MetadataBundle metadata;
    public final int requestId;
    public final String title;
    public final DriveId parentId;
    public final Integer fileType;

    public zzu(MetadataBundle metadata, int requestId, String title, DriveId parentId, Integer fileType) {
        this.metadata = metadata;
        this.requestId = requestId;
        this.title = title;
        this.parentId = parentId;
        this.fileType = fileType;
    }
}
