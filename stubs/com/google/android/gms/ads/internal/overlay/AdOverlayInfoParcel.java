// Stand-in for the mobile ads SDK's overlay parcel (play-services-ads is not served): how the overlay shows.
package com.google.android.gms.ads.internal.overlay;

public final class AdOverlayInfoParcel {
    /** The interstitial's display options: blur the background (f) by a radius (g), from the stored image under key h. */
    public static final class DisplayOptions {
        public final boolean f;
        public final float g;
        public final String h;

        public DisplayOptions(boolean blur, float blurRadius, String imageKey) {
            this.f = blur;
            this.g = blurRadius;
            this.h = imageKey;
        }
    }

    public final DisplayOptions displayOptions;

    public AdOverlayInfoParcel(DisplayOptions displayOptions) {
        this.displayOptions = displayOptions;
    }
}
