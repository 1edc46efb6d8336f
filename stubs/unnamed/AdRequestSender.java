// Stand-in for the mobile ads SDK's ad request sender (play-services-ads is not served).
package unnamed;

import com.google.android.gms.internal.ads.zzape;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.InputStream;

public interface AdRequestSender {
    ListenableFuture<InputStream> send(zzape request);
}
