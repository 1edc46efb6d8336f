package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.internal.drive.zzo;

/**
 * Rebuilds a zzo from a parcel written field by field, each field tagged with a number.
 */
public final class ContentsOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = m30.b(parcel);
        int i = 0;
        Contents contents = null;
        Boolean bool = null;
        // Fields may come in any order. Tags other than 2, 3 and 4 go to the default branch, so
        // the loop keeps reading.
        while (parcel.dataPosition() < end) {
            int header = m30.a(parcel);
            switch (m30.a(header)) {
                case 2:
                    contents = m30.a(parcel, header, Contents.CREATOR);
                    break;
                case 3:
                    bool = m30.t(parcel, header);
                    break;
                case 4:
                    i = m30.z(parcel, header);
                    break;
                default:
                    m30.E(parcel, header);
                    break;
            }
        }
        m30.r(parcel, end);
        // A field that never appeared stays at its initial value: null for contents and bool, 0
        // for i.
        return new zzo(contents, bool, i);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzo[size];
    }
}
