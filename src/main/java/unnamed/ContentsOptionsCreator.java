/*
 * Rebuilds an object from a field-tagged parcel. It reads the object header to find where the
 * payload ends, then reads one field header at a time and picks a reader by field id: 2 gives a
 * Contents, 3 a Boolean and 4 an int. Fields that are absent keep their defaults (null, null and
 * 0), and the three values are passed to the zzo constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.internal.drive.zzo;

public final class ContentsOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        Contents contents = null;
        Boolean bool = null;
        // The loop is bounded by the end offset from the object header, so fields are read in
        // whatever order they were written; unrecognised ids are skipped by their declared size,
        // not treated as errors.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    contents = SafeParcelReader.createParcelable(parcel, header, Contents.CREATOR);
                    break;
                case 3:
                    bool = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 4:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the declared end, so a field that ran past the
        // object's bounds is reported rather than silently accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzo(contents, bool, i);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzo[size];
    }
}
