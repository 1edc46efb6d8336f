// Stand-in for the root of the mobile ads SDK's API-level helpers (play-services-ads is not served): what the oldest levels do; subclasses override for newer ones.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import java.io.InputStream;
import java.util.Map;

public class ApiLevelUtil {
    public static ApiLevelUtil forApiLevel(int level) {
        if (level >= 28) return new DisplayCutoutHandler();
        if (level >= 26) return new DataConnectivityChecker();
        if (level >= 24) return new MultiWindowChecker();
        if (level >= 21) return new WebViewCompatFactory();
        if (level >= 19) return new WindowAttachedHelper();
        return new ApiLevelUtil();
    }

    public boolean isAttached(View view) {
        return view.getWindowToken() != null;
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public Drawable createDrawable(Context context, Bitmap bitmap, boolean blur, float opacity) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public AdWebViewClient createWebViewClient(RequestContext webView, WebViewClientSettings settings, boolean interceptErrors) {
        return new AdWebViewClient(webView, settings, interceptErrors);
    }

    @SuppressWarnings("deprecation")
    public CookieManager getCookieManager(Context context) {
        try {
            CookieSyncManager.createInstance(context);
            return CookieManager.getInstance();
        } catch (Throwable e) {
            AdLog.error("Failed to obtain CookieManager.", e);
            return null;
        }
    }

    public WebResourceResponse createWebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase, Map<String, String> responseHeaders, InputStream data) {
        return new WebResourceResponse(mimeType, encoding, data);
    }

    public int getDialogTheme() {
        return android.R.style.Theme_Dialog;
    }

    /** Multi-window mode came with API 24. */
    public boolean isInMultiWindowMode(Activity activity, Configuration configuration) {
        return false;
    }

    /** Before API 26 the data setting can't be read. */
    public EnumBoolean isDataConnected(Context context, TelephonyManager telephonyManager) {
        return EnumBoolean.ENUM_UNKNOWN;
    }

    /** Display cutouts came with API 28: nothing to lay out before. */
    public void onActivityCreated(Activity activity) {
    }
}
