// Stand-in for the Play services parcel helper the mobile ads SDK uses (not served).
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
