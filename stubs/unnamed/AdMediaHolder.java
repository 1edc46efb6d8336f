// Stand-in for the mobile ads SDK's ad content loader (play-services-ads is not served): puts the ad's HTML into its web view.
package unnamed;

import android.view.View;
import android.webkit.WebView;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdMediaHolder {
    public static ListenableFuture<RequestContext> create(RequestContext webView, String baseUrl, String html) {
        View view = webView.getView();
        if (!(view instanceof WebView)) {
            return Futures.immediateFailedFuture(new AdWebViewException("No web view to load the ad into"));
        }
        ((WebView) view).loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return Futures.immediateFuture(webView);
    }
}
