package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

/**
 * The WebResourceResponse constructor that takes a status code and the Material dialog theme both
 * need API 21.
 */
@TargetApi(21)
public class WebViewCompatFactory extends du0
{
    @Override
    public final f11 a(g11 requestContext, sd3 settings, boolean interceptErrors)
    {
        return new i21(requestContext, settings, interceptErrors);
    }

    @Override
    public final CookieManager c(Context context)
    {
        // Callers must handle null, which is returned here and whenever getInstance throws.
        if (wt0.e()) return null;

        try
        {
            return CookieManager.getInstance();
        }
        catch (Throwable e)
        {
            ow0.b("Failed to obtain CookieManager.", e);
            gt.g().a(e, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }

    @Override
    public final WebResourceResponse a(String mimeType, String encoding, int statusCode, String reasonPhrase, Map<String, String> responseHeaders, InputStream data)
    {
        return new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, data);
    }

    @Override
    public final int c()
    {
        return android.R.style.Theme_Material_Dialog_Alert;
    }
}
