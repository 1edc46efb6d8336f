package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzaxl;

public final class AdInfoCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel parcelForUnparcelArg) {
		String error = null;
		int intField3 = 0;
		int intField4 = 0;
		boolean boolField5 = false;
		boolean boolField6 = false;
        var end = SafeParcelReader.readObjectStart(parcelForUnparcelArg);
		while (parcelForUnparcelArg.dataPosition() < end) {
            var header = SafeParcelReader.readFieldHeader(parcelForUnparcelArg);
            var fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                SafeParcelReader.skipUnknownField(parcelForUnparcelArg, header);
                            } else {
                                boolField6 = SafeParcelReader.readBoolean(parcelForUnparcelArg, header);
                            }
                        } else {
                            boolField5 = SafeParcelReader.readBoolean(parcelForUnparcelArg, header);
                        }
                    } else {
                        intField4 = SafeParcelReader.readInt(parcelForUnparcelArg, header);
                    }
                } else {
                    intField3 = SafeParcelReader.readInt(parcelForUnparcelArg, header);
                }
            } else {
                error = SafeParcelReader.readString(parcelForUnparcelArg, header);
            }
        }
        SafeParcelReader.checkObjectEnd(parcelForUnparcelArg, end);
		return new zzaxl(error, intField3, intField4, boolField5, boolField6);

    }

	@Override
	public Object[] newArray(int size) {
		return new zzaxl[size];
	}
}
