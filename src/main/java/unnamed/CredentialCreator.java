/*
 * Parcelable creator that rebuilds a Play services Credential from a SafeParcel. createFromParcel
 * reads the object header to learn where the object ends. It then reads tagged fields, in any
 * order, until that position, dispatching on each header's field id: ids 1, 2, 5, 6, 9 and 10 are
 * strings, 3 is a Uri and 4 a typed list of IdToken. Fields absent from the parcel stay null,
 * unknown ids are skipped, and ensureAtEnd checks the reader stopped at the end.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String field1 = null;
        String field2 = null;
        Uri uri = null;
        ArrayList list = null;
        String field5 = null;
        String field6 = null;
        String field9 = null;
        String field10 = null;
        // Ids 7 and 8 have no case, so they are skipped like unknown ids and never reach the
        // Credential.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.createString(in, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    uri = SafeParcelReader.createParcelable(in, header, Uri.CREATOR);
                    break;
                case 4:
                    list = SafeParcelReader.createTypedList(in, header, IdToken.CREATOR);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(in, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(in, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.createString(in, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.createString(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new Credential(field1, field2, uri, list, field5, field6, field9, field10);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every slot null.
        return new Credential[i];
    }
}
