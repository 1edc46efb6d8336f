/*
 * Volley error listener that logs which URL failed and why, then completes the waiting future with
 * null.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class UrlLoadErrorHandler implements Response.ErrorListener {
    public final String url;
    public final ValueFuture callback;

    public UrlLoadErrorHandler(VolleyRequestHelper unused, String url, ValueFuture callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError exception) {
        String url = this.url;
        String error = exception.toString();
        // The 21 extra characters cover the 20-character prefix plus the newline; String.valueOf
        // turns a null url into the text null.
        StringBuilder message = new StringBuilder(String.valueOf(url).length() + 21 + String.valueOf(error).length());
        message.append("Failed to load URL: ");
        message.append(url);
        message.append("\n");
        message.append(error);
        AdLog.info(message.toString());
        callback.set(null);
    }
}
