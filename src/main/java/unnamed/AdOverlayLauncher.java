package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class AdOverlayLauncher implements ContextCallback {

    public final SettableListenableFuture future;

    @Override
    public final void invoke(boolean flag, Context context) {
        SettableListenableFuture settableListenableFuture = this.future;
        try {
            AdRuntime.instance();
            AdOverlayHelper.launch(context, (AdOverlayInfoParcel) settableListenableFuture.get(), true);
        } catch (Exception unused) {
        }
    }

    public AdOverlayLauncher(SettableListenableFuture settableListenableFuture) {
        this.future = settableListenableFuture;
    }
}
