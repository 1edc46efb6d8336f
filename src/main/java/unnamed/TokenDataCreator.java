/*
 * Reads a TokenData from a SafeParcel-encoded Parcel, filling the version, token, expiry, two
 * flags, granted scopes and scope data from field ids 1 to 7 and skipping any other id. The field
 * ids follow wire order, not constructor order: id 4 is isCached and id 5 is isSnowballed. The
 * values are then passed in the constructor's own order. Absent fields stay 0, null or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;

import java.util.ArrayList;

public final class TokenDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String token = null;
        String scopeData = null;
        ArrayList grantedScopes = null;
        Long expirationTimeSecs = null;
        boolean isSnowballed = false;
        boolean isCached = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    // The expiry is read as a boxed Long, so a missing field stays null rather
                    // than 0.
                    expirationTimeSecs = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 4:
                    isCached = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    isSnowballed = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    grantedScopes = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    scopeData = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the loop did not stop exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenData(versionCode, token, expirationTimeSecs, isCached, isSnowballed, grantedScopes, scopeData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenData[size];
    }
}
