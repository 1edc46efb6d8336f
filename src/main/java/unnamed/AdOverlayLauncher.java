/*
 * Context callback that blocks until its future yields an overlay info parcel, then launches that
 * overlay with the given context; the boolean argument is unused.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class AdOverlayLauncher implements ContextCallback {

    public final SettableListenableFuture future;

    @Override
    public final void invoke(boolean flag, Context context) {
        try {
            AdRuntime.instance();
            // get() waits for completion. A failed or cancelled future, an interrupt, or a
            // non-parcel value is swallowed by the catch, so nothing launches.
            AdOverlayHelper.launch(context, (AdOverlayInfoParcel) this.future.get(), true);
        } catch (Exception unused) {
        }
    }

    public AdOverlayLauncher(SettableListenableFuture future) {
        this.future = future;
    }
}
