// Stand-in for the mobile ads SDK's ad request service client callback (play-services-ads is not served).
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzavq;

public interface ResultListener {
    void onError(zzavq error) throws RemoteException;

    void onResult(ParcelFileDescriptor descriptor) throws RemoteException;
}
