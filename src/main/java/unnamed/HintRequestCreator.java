/*
 * Rebuilds a HintRequest from a Parcel laid out as safe-parcel fields. It reads the object header
 * to learn where the object ends, then loops over tagged fields and assigns each known id to a
 * local. Finally it checks the end position and calls the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;

public final class HintRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int end = SafeParcelReader.validateObjectHeader(in);
    // These are the defaults for fields absent from the parcel: null references, false flags and
    // version code 0.
    String idTokenNonce = null;
    String serverClientId = null;
    String[] accountTypes = null;
    CredentialPickerConfig hintPickerConfig = null;
    boolean idTokenRequested = false;
    boolean emailAddressIdentifierSupported = false;
    boolean phoneNumberIdentifierSupported = false;
    int versionCode = 0;
    // A field id seen twice overwrites the earlier value; the loop stops at end, not at the end of
    // the whole parcel.
    while (in.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(in);
        switch (SafeParcelReader.getFieldId(header)) {
            case 1:
                hintPickerConfig = SafeParcelReader.createParcelable(in, header, CredentialPickerConfig.CREATOR);
                break;
            case 2:
                emailAddressIdentifierSupported = SafeParcelReader.readBoolean(in, header);
                break;
            case 3:
                phoneNumberIdentifierSupported = SafeParcelReader.readBoolean(in, header);
                break;
            case 4:
                accountTypes = SafeParcelReader.createStringArray(in, header);
                break;
            case 5:
                idTokenRequested = SafeParcelReader.readBoolean(in, header);
                break;
            case 6:
                serverClientId = SafeParcelReader.createString(in, header);
                break;
            case 7:
                idTokenNonce = SafeParcelReader.createString(in, header);
                break;
            // Id 1000 carries the version code, separate from payload ids 1 to 7.
            case 1000:
                versionCode = SafeParcelReader.readInt(in, header);
                break;
            // Unknown ids are skipped, so parcels with extra fields can still be read.
            default:
                SafeParcelReader.skipUnknownField(in, header);
                break;
        }
    }
    SafeParcelReader.ensureAtEnd(in, end);
    // Constructor order differs from field id order; e.g. the picker config (id 1) comes second,
    // after the version code.
    return new HintRequest(versionCode, hintPickerConfig, emailAddressIdentifierSupported, phoneNumberIdentifierSupported, accountTypes, idTokenRequested, serverClientId, idTokenNonce);
  }

  @Override
  public final Object[] newArray(int size) {
    return new HintRequest[size];
  }
}
