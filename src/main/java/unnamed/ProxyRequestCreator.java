package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

public final class ProxyRequestCreator implements Parcelable.Creator<ProxyRequest> {
    @Override
    public ProxyRequest createFromParcel(Parcel parcel) {
        int end = m30.b(parcel);
        int version = 0;
        String stringValue = null;
        byte[] bytes = null;
        Bundle bundle = null;
        long longValue = 0;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = m30.a(parcel);
            int fieldId = m30.a(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                if (fieldId != 1000) {
                                    m30.E(parcel, header);
                                } else {
                                    version = m30.z(parcel, header);
                                }
                            } else {
                                bundle = m30.f(parcel, header);
                            }
                        } else {
                            bytes = m30.g(parcel, header);
                        }
                    } else {
                        longValue = m30.B(parcel, header);
                    }
                } else {
                    intValue = m30.z(parcel, header);
                }
            } else {
                stringValue = m30.o(parcel, header);
            }
        }
        m30.r(parcel, end);
        return new ProxyRequest(version, stringValue, intValue, longValue, bytes, bundle);
    }

    @Override
    public ProxyRequest[] newArray(int i) {
        return new ProxyRequest[i];
    }
}
