// Stand-in for the mobile ads SDK's ad web view client (play-services-ads is not served).
package unnamed;

import android.webkit.WebViewClient;

public class AdWebViewClient extends WebViewClient {
    public final RequestContext webView;
    public final WebViewClientSettings settings;
    public final boolean interceptErrors;

    public AdWebViewClient(RequestContext webView, WebViewClientSettings settings, boolean interceptErrors) {
        this.webView = webView;
        this.settings = settings;
        this.interceptErrors = interceptErrors;
    }
}
