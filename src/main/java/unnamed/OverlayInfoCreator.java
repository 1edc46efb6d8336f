/*
 * Rebuilds a zzd from a parcel in the SafeParcelable layout: an object header giving where the
 * object ends, then fields tagged with ids. Ids 2 to 8 are read as strings and id 9 as an Intent,
 * and all are passed to the zzd constructor in that order. Unknown ids are skipped, and fields
 * absent from the parcel stay null.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.zzd;

public final class OverlayInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's fields end;
        // the loop reads fields up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String url = null;
        String mimeType = null;
        String packageName = null;
        String className = null;
        String flags = null;
        String action = null;
        String data = null;
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            // Each field header carries the field id that picks the case below and the size used
            // to read or skip the value.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    url = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    mimeType = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    className = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    flags = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    action = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    data = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    // Skipping by the header's size lets a parcel carrying extra field ids still
                    // be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position given by the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzd(url, mimeType, packageName, className, flags, action, data, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed as zzd so arrays made by the creator match what createFromParcel returns.
        return new zzd[i];
    }
}
