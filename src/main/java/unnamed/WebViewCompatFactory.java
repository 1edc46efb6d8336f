/*
 * Web view helper for API level 21 and above. It creates the V21 ad web view client and builds
 * WebResourceResponse objects that carry a status code, reason phrase and response headers. It
 * uses the Material alert dialog theme. It returns the CookieManager only when web views are not
 * switched off and it can be obtained without an error.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class WebViewCompatFactory extends WindowAttachedHelper
{
    @Override
    public final AdWebViewClient createWebViewClient(RequestContext requestContext, WebViewClientSettings settings, boolean interceptErrors)
    {
        return new AdWebViewClientV21(requestContext, settings, interceptErrors);
    }

    @Override
    public final CookieManager getCookieManager(Context context)
    {
        // While web views are switched off no CookieManager is requested at all; callers must
        // handle null.
        if (WebViewSwitch.isWebViewDisabled()) return null;

        try
        {
            return CookieManager.getInstance();
        }
        catch (Throwable e)
        {
            AdLog.error("Failed to obtain CookieManager.", e);
            AppComponents.getNetworkClient().reportException(e, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }

    @Override
    public final WebResourceResponse createWebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase, Map<String, String> responseHeaders, InputStream data)
    {
        return new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, data);
    }

    @Override
    public final int getDialogTheme()
    {
        return android.R.style.Theme_Material_Dialog_Alert;
    }
}
