// Stand-in for the mobile ads SDK's web view event handlers (play-services-ads is not served).
package unnamed;

public final class WebViewHandlers {
    public final RequestContext webView;

    WebViewHandlers(RequestContext webView) {
        this.webView = webView;
    }

    public static Object create(RequestContext webView) {
        return new WebViewHandlers(webView);
    }
}
