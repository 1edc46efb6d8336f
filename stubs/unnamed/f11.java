// Stand-in for the mobile ads SDK's ad web view client (play-services-ads is not served).
package unnamed;

import android.webkit.WebViewClient;

public class f11 extends WebViewClient {
    public final RequestContext webView;
    public final sd3 settings;
    public final boolean interceptErrors;

    public f11(RequestContext webView, sd3 settings, boolean interceptErrors) {
        this.webView = webView;
        this.settings = settings;
        this.interceptErrors = interceptErrors;
    }
}
