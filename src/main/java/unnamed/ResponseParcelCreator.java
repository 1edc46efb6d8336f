/*
 * Rebuilds a zzaqo from a parcel laid out as a header-framed object. The object header gives the
 * end position, and each field header is then read and dispatched by its id until that end is
 * reached. Field 2 holds a zztx parcelable and field 3 a string. Any other id is skipped, and a
 * field that never appears leaves null in its slot.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzaqo;
import com.google.android.gms.internal.ads.zztx;

public final class ResponseParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Returns a typed array so callers can cast the result to zzaqo[].
        return new zzaqo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        zztx parcelableField = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringField = null;
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 2: {
                    parcelableField = SafeParcelReader.createParcelable(parcel, header, zztx.CREATOR);
                    continue;
                }
                case 3: 
                {
                    stringField = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                default: 
                {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        // Checks that reading stopped exactly at the end position given by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaqo(parcelableField, stringField);
    }
}
