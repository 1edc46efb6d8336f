// Stand-in for the mobile ads SDK's URL-loading web view holder (play-services-ads is not served).
package unnamed;

import android.webkit.WebView;
import java.util.concurrent.Future;

public final class WebViewHolder {
    public final WebView webView;
    public final Future<?> future;
    public final String defaultUrl;
    UrlResult result;

    public WebViewHolder(WebView webView, Future<?> future, String defaultUrl) {
        this.webView = webView;
        this.future = future;
        this.defaultUrl = defaultUrl;
    }

    public static WebView getWebView(WebViewHolder holder) { return holder.webView; }

    public static Future<?> getFuture(WebViewHolder holder) { return holder.future; }

    public static void setResult(WebViewHolder holder, UrlResult result) { holder.result = result; }

    /** The URL the result named, else the one the holder was made with. */
    public String getUrl() {
        return result != null && result.url != null ? result.url : defaultUrl;
    }
}
