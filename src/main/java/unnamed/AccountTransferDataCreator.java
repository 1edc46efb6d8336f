package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzo;

import java.util.ArrayList;

public final class AccountTransferDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        ArrayList createStringList = null;
        ArrayList createStringList2 = null;
        ArrayList createStringList3 = null;
        ArrayList createStringList4 = null;
        ArrayList createStringList5 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    createStringList = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 3:
                    createStringList2 = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 4:
                    createStringList3 = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 5:
                    createStringList4 = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 6:
                    createStringList5 = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzo(i, createStringList, createStringList2, createStringList3, createStringList4, createStringList5);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzo[i];
    }
}
