/*
 * Rebuilds a drive object that pairs a DriveId with a MetadataBundle from a safe-parcel stream,
 * handing each nested value to that type's own CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.internal.drive.zzy;

public final class DriveMetadataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        DriveId driveId = null;
        MetadataBundle metadataBundle = null;
        // Only field ids 2 and 3 are read; every other id, including 1, is skipped.
        while (parcel.dataPosition() < validate) {
            int readValue = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readValue)) {
            case 2:
                driveId = SafeParcelReader.createParcelable(
                    parcel, readValue, DriveId.CREATOR);
                break;
            case 3:
                metadataBundle = SafeParcelReader.createParcelable(
                    parcel, readValue, MetadataBundle.CREATOR);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, readValue);
                break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validate);
        // Either value is still null here if its field did not appear in the parcel.
        return new zzy(driveId, metadataBundle);
    }

    /**
     * Supplies a typed array of the given size for the Parcelable machinery.
     */
    @Override
    public final Object[] newArray(int size) {
        return new zzy[size];
    }
}
