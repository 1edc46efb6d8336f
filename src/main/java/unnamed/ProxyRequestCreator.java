/*
 * Rebuilds a ProxyRequest from a Parcel in safe-parcel layout. It reads tagged fields until the
 * object's end offset, then passes the collected values to the ProxyRequest constructor. A field
 * absent from the parcel keeps its default: zero for the numbers, null for the string, bytes and
 * bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

public final class ProxyRequestCreator implements Parcelable.Creator<ProxyRequest> {
    @Override
    public ProxyRequest createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's fields end.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String stringValue = null;
        byte[] bytes = null;
        Bundle bundle = null;
        long longValue = 0;
        int intValue = 0;
        // Ids 1 to 5 and 1000 map to the string, int, long, byte array, bundle and version. A
        // repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                if (fieldId != 1000) {
                                    // Unknown ids are skipped using the length in their header
                                    // instead of failing the read.
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    version = SafeParcelReader.readInt(parcel, header);
                                }
                            } else {
                                bundle = SafeParcelReader.createBundle(parcel, header);
                            }
                        } else {
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                        }
                    } else {
                        longValue = SafeParcelReader.readLong(parcel, header);
                    }
                } else {
                    intValue = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                stringValue = SafeParcelReader.createString(parcel, header);
            }
        }
        // Confirms reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ProxyRequest(version, stringValue, intValue, longValue, bytes, bundle);
    }

    @Override
    public ProxyRequest[] newArray(int i) {
        return new ProxyRequest[i];
    }
}
