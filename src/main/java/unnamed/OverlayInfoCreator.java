package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.zzd;

/**
 * Rebuilds a zzd from a parcel written with field ids: ids 2 to 8 are strings in constructor
 * order, id 9 is an Intent.
 */
public final class OverlayInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.b(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        Intent intent = null;
        // Reads fields until the end position taken from the header; any id not listed goes to the
        // default branch, and fields never seen stay null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.a(header)) {
                case 2:
                    str = SafeParcelReader.o(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.o(parcel, header);
                    break;
                case 4:
                    str3 = SafeParcelReader.o(parcel, header);
                    break;
                case 5:
                    str4 = SafeParcelReader.o(parcel, header);
                    break;
                case 6:
                    str5 = SafeParcelReader.o(parcel, header);
                    break;
                case 7:
                    str6 = SafeParcelReader.o(parcel, header);
                    break;
                case 8:
                    str7 = SafeParcelReader.o(parcel, header);
                    break;
                case 9:
                    intent = SafeParcelReader.a(parcel, header, Intent.CREATOR);
                    break;
                default:
                    SafeParcelReader.E(parcel, header);
                    break;
            }
        }
        SafeParcelReader.r(parcel, end);
        return new zzd(str, str2, str3, str4, str5, str6, str7, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array required by Parcelable.Creator.
        return new zzd[i];
    }
}
