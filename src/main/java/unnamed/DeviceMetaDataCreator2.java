package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;

public final class DeviceMetaDataCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        long longValue = 0;
        int versionCode = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        longValue = ParcelReader.readLong(parcel, header);
                    }
                } else {
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                }
            } else {
                versionCode = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new DeviceMetaData(versionCode, firstFlag, longValue, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DeviceMetaData[i];
    }
}
