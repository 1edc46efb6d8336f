package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEventsRequest;

public final class AccountChangeEventsRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object; fields are read until the parcel reaches it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        Account account = null;
        int i2 = 0;
        // Field 1 and 2 are ints, 3 a string and 4 an Account. Unknown ids are skipped, and absent
        // fields keep 0 or null.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readFieldHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readFieldHeader);
            if (fieldId == 1) {
                i = SafeParcelReader.readInt(parcel, readFieldHeader);
            } else if (fieldId == 2) {
                i2 = SafeParcelReader.readInt(parcel, readFieldHeader);
            } else if (fieldId == 3) {
                str = SafeParcelReader.createString(parcel, readFieldHeader);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, readFieldHeader);
            } else {
                account = SafeParcelReader.createParcelable(parcel, readFieldHeader, Account.CREATOR);
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new AccountChangeEventsRequest(i, i2, str, account);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AccountChangeEventsRequest[i];
    }
}
