// Stand-in for the mobile ads SDK's ad view parameters (play-services-ads is not served).
package unnamed;

public final class AdViewParams {
    public final Object view;
    public final Object webView;
    public final Object extras;
    public final Object size;

    public AdViewParams(Object view, Object webView, Object extras, Object size) {
        this.view = view;
        this.webView = webView;
        this.extras = extras;
        this.size = size;
    }
}
