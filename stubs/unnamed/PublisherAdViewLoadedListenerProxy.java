// Stand-in for the client side of the mobile ads SDK's publisher ad view listener (play-services-ads is not served).
package unnamed;

import android.os.IBinder;

public final class PublisherAdViewLoadedListenerProxy extends ServiceProxy implements PublisherAdViewLoadedListener {
    public PublisherAdViewLoadedListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnPublisherAdViewLoadedListener");
    }
}
