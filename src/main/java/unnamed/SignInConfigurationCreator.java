/*
 * Rebuilds a SignInConfiguration from a parcel by reading field headers until the object's end
 * offset. Field 2 supplies a string and field 5 a GoogleSignInOptions, and every other field is
 * skipped, so extra fields do not stop the reading. A value whose field is absent stays null in
 * the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the offset where this object's data stops; the loop reads headers until the
        // parcel position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        GoogleSignInOptions options = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    options = SafeParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInConfiguration(value, options);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }
}
