// Stand-in for the mobile ads SDK's ad web view factory: ad rendering is not rebuilt, so no web view is made and no ad is filled.
package unnamed;

import android.content.Context;
import com.google.android.gms.internal.ads.zzaxl;

public final class AdWebViewFactory {
    public static RequestContext createAdWebView(Context context, AdWebViewSize size, String format, boolean a, boolean b,
            RequestSettings requestSettings, zzaxl version, Object unused, AdRequestCallback callback, AdEventListener listener,
            Settings settings, AdLoaderState state, boolean flag) throws AdWebViewException {
        throw new AdWebViewException("Ad web views are not available: no ad is filled");
    }
}
