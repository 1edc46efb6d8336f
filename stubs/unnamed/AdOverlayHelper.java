// Stand-in for the mobile ads SDK's overlay launcher: the ad overlay activity is not rebuilt, so no overlay opens.
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class AdOverlayHelper {
    public static void launch(Context context, AdOverlayInfoParcel overlay, boolean notify) {
        AdLog.error("Ad overlays are not available: no overlay is opened.");
    }
}
