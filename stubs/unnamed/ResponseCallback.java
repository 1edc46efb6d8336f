// Stand-in for the mobile ads SDK's ad request service callback (play-services-ads is not served): a file descriptor, or an error.
package unnamed;

import android.os.ParcelFileDescriptor;
import com.google.android.gms.internal.ads.zzavq;

public abstract class ResponseCallback {
    public abstract void onDescriptorReceived(ParcelFileDescriptor descriptor);

    public abstract void onResponseReceived(zzavq error);
}
