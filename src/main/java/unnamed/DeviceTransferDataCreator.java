/*
 * Rebuilds a zzt object from a safe-parcel. It reads the object header to learn where the object
 * ends, then reads field headers one by one until that end, dispatching on each field id. Each
 * known id from 1 to 6 stores its value and adds the id to a set, so the built object knows which
 * fields were present. Unknown ids are skipped. The result is built only if reading stopped
 * exactly at the object's end; otherwise a parse exception is thrown.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzt;

import java.util.HashSet;
import java.util.Set;

public final class DeviceTransferDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validate holds the object's end position in the parcel; both the loop and the final
        // check compare the parcel position against it.
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        // Holds the ids of fields actually read. This lets the built object tell absent fields,
        // left at null or 0 below, from fields written with those values.
        Set<Integer> flags = new HashSet<>();
        String accountType = null;
        byte[] transferBytes = null;
        PendingIntent pendingIntent = null;
        DeviceMetaData metaData = null;
        int transferType = 0;
        int versionCode = 0;

        while (parcel.dataPosition() < validate) {
            int readValue = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(readValue)) {

            case 1:
                versionCode = SafeParcelReader.readInt(parcel, readValue);
                flags.add(1);
                break;

            case 2:
                accountType = SafeParcelReader.createString(parcel, readValue);
                flags.add(2);
                break;

            case 3:
                transferType = SafeParcelReader.readInt(parcel, readValue);
                flags.add(3);
                break;

            case 4:
                transferBytes = SafeParcelReader.createByteArray(parcel, readValue);
                flags.add(4);
                break;

            case 5:
                pendingIntent = SafeParcelReader.
                    createParcelable(parcel, readValue, PendingIntent.CREATOR);
                flags.add(5);
                break;

            case 6:
                metaData = SafeParcelReader.
                    createParcelable(parcel, readValue, DeviceMetaData.CREATOR);
                flags.add(6);
                break;

            // Fields with other ids are passed over by their header's size, so a parcel carrying
            // extra fields still reads.
            default:
                SafeParcelReader.skipUnknownField(parcel, readValue);
            }
        }

        // A field whose size runs past the end leaves the position beyond validate, which ends in
        // the exception below.
        if (parcel.dataPosition() == validate) {
            return new zzt(
                flags, versionCode, accountType, transferType, transferBytes, pendingIntent, metaData);
        }
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(validate);
        throw new SafeParcelReader.ParseException(sb.toString(), parcel);
    }

    /**
     * The array element type is zzt, the same type createFromParcel builds.
     */
    @Override public final Object[] newArray(int size) {
        return new zzt[size];
    }
}
