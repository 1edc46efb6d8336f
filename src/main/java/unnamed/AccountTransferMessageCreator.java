/*
 * Rebuilds a zzl object from a Parcel written in the safe-parcel field layout. createFromParcel
 * reads the object header to find where the object's bytes end, then reads tagged fields until
 * that end. It records each known field id in a set, so the result can tell which fields were
 * actually present. Field ids other than 1 to 4 are skipped rather than rejected.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzl;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzr;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class AccountTransferMessageCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object; the loop below must stop exactly
        // there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Holds which of field ids 1 to 4 were read; absent fields keep the defaults 0 or null set
        // just below.
        Set<Integer> indicators = new HashSet<>();
        int versionCode = 0;
        ArrayList entries = null;
        zzo details = null;
        int state = 0;
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The header packs the field id and its size; the id picks which local to fill, and a
            // repeated id overwrites the earlier value.
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    indicators.add(Integer.valueOf(1));
                    continue;
                }
                case 2: {
                    entries = SafeParcelReader.createTypedList(parcel, header, zzr.CREATOR);
                    indicators.add(Integer.valueOf(2));
                    continue;
                }
                case 3: {
                    state = SafeParcelReader.readInt(parcel, header);
                    indicators.add(Integer.valueOf(3));
                    continue;
                }
                case 4: {
                    details = SafeParcelReader.createParcelable(parcel, header, zzo.CREATOR);
                    indicators.add(Integer.valueOf(4));
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        // A position past end means a field claimed more bytes than the object holds, so parsing
        // fails instead of returning a half-read object.
        if(parcel.dataPosition() != end) {
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new SafeParcelReader.ParseException(message.toString(), parcel);
        }
        return new zzl(indicators, versionCode, entries, state, details);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzl[size];
    }
}
