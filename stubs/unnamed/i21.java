// Stand-in for the mobile ads SDK's ad web view client for API 21 and up (play-services-ads is not served).
package unnamed;

public final class i21 extends f11 {
    public i21(RequestContext webView, sd3 settings, boolean interceptErrors) {
        super(webView, settings, interceptErrors);
    }
}
