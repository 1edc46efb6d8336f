/*
 * Rebuilds a zzu from a safe-parcelable Parcel. The object header gives the end position, then
 * each field header is read and sent by field id (2 to 6) to its reader, and unknown ids are
 * skipped. Fields absent from the parcel keep their defaults, null for objects and 0 for
 * requestId. fileType stays an Integer, so a missing value remains null. The loop must end exactly
 * at the end position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.internal.drive.zzu;

public final class MetadataBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        Integer fileType = null;
        DriveId driveId = null;
        String title = null;
        MetadataBundle metadataBundle = null;

        int requestId = 0;
        // Stops at the end position from the header, not at the end of the parcel, so data after
        // this object is left for its caller.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    metadataBundle = SafeParcelReader.createParcelable(parcel, header, MetadataBundle.CREATOR);
                    break;
                case 3:
                    requestId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    driveId = SafeParcelReader.createParcelable(parcel, header, DriveId.CREATOR);
                    break;
                case 6:
                    fileType = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                default:
                    // Unknown ids are stepped over, so parcels with extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Confirms the loop stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzu(metadataBundle, requestId, title, driveId, fileType);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzu[size];
    }
}
