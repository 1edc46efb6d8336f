/*
 * Rebuilds a zzo object from a Parcel by walking SafeParcel-encoded fields up to the end position
 * given by the object header. Each field header carries an id. Ids 1 to 6 fill the version code
 * and five string lists, in the order the constructor takes them, and any other id is skipped so
 * extra fields do not break reading. A field that is absent from the parcel keeps its default of 0
 * or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzo;

import java.util.ArrayList;

public final class AccountTransferDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end offset of this object's data, so the loop reads
        // only this object's fields and stops before any data that follows.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ArrayList inProgress = null;
        ArrayList success = null;
        ArrayList failed = null;
        ArrayList escrowed = null;
        ArrayList notEligible = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    inProgress = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 3:
                    success = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 4:
                    failed = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 5:
                    escrowed = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 6:
                    notEligible = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading landed exactly on the end offset, which catches a field header whose
        // length does not match its data.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzo(versionCode, inProgress, success, failed, escrowed, notEligible);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzo[i];
    }
}
