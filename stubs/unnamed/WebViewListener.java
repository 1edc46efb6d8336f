// Stand-in for the mobile ads SDK's ad event listener of a web view (play-services-ads is not served).
package unnamed;

public final class WebViewListener {
    public final RequestContext webView;

    public WebViewListener(RequestContext webView) {
        this.webView = webView;
    }
}
