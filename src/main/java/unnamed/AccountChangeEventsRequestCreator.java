/*
 * Rebuilds an AccountChangeEventsRequest from a safe-parcel encoded Parcel. It reads an object
 * header that bounds the data, then walks the tagged fields up to that end offset. newArray only
 * sizes the typed array that the Parcelable.Creator contract requires.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEventsRequest;

public final class AccountChangeEventsRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String accountName = null;
        Account account = null;
        int eventIndex = 0;
        // Fields may arrive in any order. Ids 1 to 4 fill the version, event index, account name
        // and Account; any other id is passed to skipUnknownField instead of failing the read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                eventIndex = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                accountName = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel keep their defaults of 0 or null. The constructor takes
        // the event index before the account name, which differs from the field id order.
        return new AccountChangeEventsRequest(versionCode, eventIndex, accountName, account);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AccountChangeEventsRequest[i];
    }
}
