/*
 * Base for binder-backed listener implementations, with a static factory that turns an IBinder
 * into the listener interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PublisherAdViewLoadedListenerStub extends InterfaceBinder implements PublisherAdViewLoadedListener {
    public static PublisherAdViewLoadedListener asInterface(IBinder iBinder) {
        // A null binder gives null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // A same-process object registered under this descriptor is returned as is; any other
        // binder is wrapped in a proxy that forwards calls to it.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnPublisherAdViewLoadedListener");
        if (queryLocalInterface instanceof PublisherAdViewLoadedListener) {
            return (PublisherAdViewLoadedListener) queryLocalInterface;
        }
        return new PublisherAdViewLoadedListenerProxy(iBinder);
    }

    protected PublisherAdViewLoadedListenerStub() {
        super(null);
    }
}
