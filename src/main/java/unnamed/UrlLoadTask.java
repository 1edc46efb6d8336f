/*
 * Waits for the holder's pending result and then loads the holder's URL into its web view.
 * loadInBackground blocks on the holder's future for at most the TASK_TIMEOUT config value in
 * milliseconds and passes a result to the holder through setResult. On timeout, failure or
 * interruption it only logs the error. In every case it returns holder.getUrl(), and onPostExecute
 * loads that string on the UI thread when both the string and the web view are non-null.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class UrlLoadTask extends AsyncTask {
    public final WebViewHolder holder;

    public UrlLoadTask(WebViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return this.loadInBackground(((Void[])params));
    }

    @Override
    public final void onPostExecute(Object result) {
        String url = ((String)result);
        if(WebViewHolder.getWebView(this.holder) != null && url != null) {
            WebViewHolder.getWebView(this.holder).loadUrl(url);
        }
    }

    public final String loadInBackground(Void... params) {
        try {
            Future future = WebViewHolder.getFuture(this.holder);
            ConfigKey timeoutKey = ConfigKeys.TASK_TIMEOUT;
            // With a config value of 2000, the wait lasts up to two seconds; the value must be a
            // Long, or the cast throws.
            WebViewHolder.setResult(this.holder, ((UrlResult)(future.get(((Long) ConfigManager.getInstance().getValue(timeoutKey)).longValue(), TimeUnit.MILLISECONDS))));
        }
        catch(TimeoutException e) {
            AdLog.warn("", e);
            // The URL is read here without any new result having been stored.
            return this.holder.getUrl();
        }
        catch(ExecutionException e) {
            AdLog.warn("", e);
            return this.holder.getUrl();
        }
        catch(InterruptedException e) {
            AdLog.warn("", e);
            return this.holder.getUrl();
        }

        return this.holder.getUrl();
    }

    /**
     * The marker argument is ignored.
     */
    public UrlLoadTask(WebViewHolder holder, LoadTaskMarker marker) {
        this(holder);
    }
}
