package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Waits off the UI thread for the holder's future, then loads the holder's URL on the UI thread.
 */
public final class UrlLoadTask extends AsyncTask {
    public final WebViewHolder webView;

    public UrlLoadTask(WebViewHolder holder) {
        super();
        this.webView = holder;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return this.loadInBackground(((Void[])params));
    }

    @Override
    public final void onPostExecute(Object result) {
        String url = ((String)result);
        // Nothing loads when the web view is gone or there is no URL.
        if(WebViewHolder.getWebView(this.webView) != null && url != null) {
            WebViewHolder.getWebView(this.webView).loadUrl(url);
        }
    }

    public final String loadInBackground(Void... params) {
        String url;
        try {
            WebViewHolder holder = this.webView;
            Future future = WebViewHolder.getFuture(this.webView);
            ConfigKey timeoutKey = ConfigKeys.TASK_TIMEOUT;
            // The timeout comes from TASK_TIMEOUT in milliseconds. The result is stored on the
            // holder before the URL is read.
            WebViewHolder.setResult(holder, ((UrlResult)(future.get(((Long) ConfigManager.getInstance().getValue(timeoutKey)).longValue(), TimeUnit.MILLISECONDS))));
        }
        catch(TimeoutException e) {
            Log2.warn("", e);
            url = this.webView.getUrl();
            return url;
        }
        catch(ExecutionException e) {
            Log2.warn("", e);
            url = this.webView.getUrl();
            return url;
        }
        catch(InterruptedException e) {
            Log2.warn("", e);
            url = this.webView.getUrl();
            return url;
        }

        return this.webView.getUrl();
    }

    /**
     * The marker is never read; this just delegates.
     */
    public UrlLoadTask(WebViewHolder holder, LoadTaskMarker marker) {
        this(holder);
    }
}
