// Stand-in for the mobile ads SDK's ad web view client for API 21 and up (play-services-ads is not served).
package unnamed;

public final class AdWebViewClientV21 extends AdWebViewClient {
    public AdWebViewClientV21(RequestContext webView, WebViewClientSettings settings, boolean interceptErrors) {
        super(webView, settings, interceptErrors);
    }
}
