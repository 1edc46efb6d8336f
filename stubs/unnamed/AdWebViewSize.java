// Stand-in for the mobile ads SDK's web view size (play-services-ads is not served).
package unnamed;

import com.google.android.gms.internal.ads.zzua;

public final class AdWebViewSize {
    public final String format;

    AdWebViewSize(String format) {
        this.format = format;
    }

    public static AdWebViewSize fromAdSize(zzua size) {
        return new AdWebViewSize(size.c);
    }
}
