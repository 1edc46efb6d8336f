/*
 * Rebuilds a ProxyResponse from a parcel in safe-parcel form. validateObjectHeader returns the end
 * offset, the loop reads one field header at a time and dispatches on its field id, and
 * ensureAtEnd then checks that reading stopped exactly at that offset before the constructor runs.
 * Any field that never appears keeps 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public final class ProxyResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int gmsStatusCode = 0;
        int statusCode = 0;
        Bundle headers = null;
        PendingIntent pendingIntent = null;
        byte[] body = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            // Ids 1 to 5 and 1000 fill the constructor arguments; an unknown id is skipped using
            // its header, so extra fields do not break reading. Although default is written before
            // case 1000, a switch matches every case label first, so id 1000 still reaches its
            // case. Each continue resumes the while loop.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    gmsStatusCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                }
                case 3: {
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    headers = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
                case 5: {
                    body = SafeParcelReader.createByteArray(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1000: {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ProxyResponse(versionCode, gmsStatusCode, pendingIntent, statusCode, headers, body);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        // Returns a typed array of the requested size, as the Parcelable.Creator contract needs.
        return new ProxyResponse[n];
    }
}
