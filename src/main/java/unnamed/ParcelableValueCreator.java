package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzavq;

public final class ParcelableValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is where this object's data stops; fields are read until the position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field 1 is the string and field 2 the int. Unknown fields are skipped, and missing
            // ones keep null and 0.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    value = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading ran past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzavq(str, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzavq[size];
    }
}
