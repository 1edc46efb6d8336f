/*
 * Rebuilds a zzaxl object from a parcel in the safe-parcel layout. It first reads the object
 * header to learn where this object's data ends, then reads tagged fields until the parcel
 * position reaches that end. Field ids 2 to 6 supply a string, two ints and two booleans, in that
 * order. A field that never appears keeps its default of null, 0 or false, and a repeated id keeps
 * the last value read. newArray gives the Parcelable machinery correctly typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzaxl;

public final class AdInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        String afmaVersion = null;
        int buddyApkVersion = 0;
        int clientJarVersion = 0;
        boolean isClientJar = false;
        boolean isLiteSdk = false;
        // end is an absolute data position, so the loop stops at this object's boundary even when
        // more data follows in the parcel.
        var end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            var header = SafeParcelReader.readHeader(parcel);
            var fieldId = SafeParcelReader.getFieldId(header);
            // The nested ifs act as a switch on the field id, with each branch reading the value
            // in the type that id carries.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                // An unknown id is skipped by the size in its header, so the next
                                // header is read from the right position.
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                isLiteSdk = SafeParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            isClientJar = SafeParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        clientJarVersion = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    buddyApkVersion = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                afmaVersion = SafeParcelReader.createString(parcel, header);
            }
        }
        // Runs only after the loop, so the reader's final position can be checked against the
        // object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaxl(afmaVersion, buddyApkVersion, clientJarVersion, isClientJar, isLiteSdk);

    }

    @Override
    public Object[] newArray(int size) {
        return new zzaxl[size];
    }
}
