/*
 * Rebuilds a DeviceMetaData object from a parcel written in the safe-parcel field format.
 * createFromParcel walks the fields between the object header and the end offset it returns, keeps
 * the four known fields and skips any others; newArray supplies typed arrays for the Parcelable
 * machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;

public final class DeviceMetaDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long longValue = 0;
        int versionCode = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Field ids map as 1 to the version int, 2 to the first boolean, 3 to the long and 4 to
        // the second boolean; absent fields keep 0 or false, and a repeated id overwrites the
        // earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        longValue = SafeParcelReader.readLong(parcel, header);
                    }
                } else {
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the field-id order: the long from field 3 goes third,
        // after the first flag.
        return new DeviceMetaData(versionCode, firstFlag, longValue, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DeviceMetaData[i];
    }
}
