// Stand-in for the mobile ads SDK's ad overlay (play-services-ads is not served): its activity and the overlay parcel it shows.
package unnamed;

import android.app.Activity;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayHost {
    public final Activity activity;
    public final AdOverlayInfoParcel overlayInfo;

    public OverlayHost(Activity activity, AdOverlayInfoParcel overlayInfo) {
        this.activity = activity;
        this.overlayInfo = overlayInfo;
    }
}
