// Stand-in for the mobile ads SDK's web view load callback (play-services-ads is not served): tells the web view it finished loading.
package unnamed;

public final class WebViewTasks {
    public static Runnable create(RequestContext webView) {
        return webView::finishLoading;
    }
}
