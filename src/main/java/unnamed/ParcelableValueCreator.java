/*
 * Rebuilds a zzavq from a safe-parcel. The object header gives the position where its data ends,
 * and the loop then reads one field header at a time until the parcel position reaches that end,
 * keeping a message and an error code. After the loop, ensureAtEnd checks the read position
 * against that end before the zzavq is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzavq;

public final class ParcelableValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String message = null;
        int errorCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field 1 is the message and field 2 the error code. Unknown fields are skipped, and missing
            // ones keep null and 0.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    errorCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzavq(message, errorCode);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as zzavq with every slot null, as Parcelable.Creator callers expect
        // for filling.
        return new zzavq[size];
    }
}
