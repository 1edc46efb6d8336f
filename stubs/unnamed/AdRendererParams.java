// Stand-in for the mobile ads SDK's banner view parameters (play-services-ads is not served).
package unnamed;

import android.view.View;

public final class AdRendererParams {
    public final View view;
    public final RequestContext webView;
    public final Object size;
    public final Object adRequestInfo;

    public AdRendererParams(View view, RequestContext webView, Object size, Object adRequestInfo) {
        this.view = view;
        this.webView = webView;
        this.size = size;
        this.adRequestInfo = adRequestInfo;
    }
}
