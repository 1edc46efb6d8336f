/*
 * A Volley GET request that hands back the raw NetworkResponse instead of a parsed body. The
 * constructor logs the outgoing request through a RequestLog. parseNetworkResponse wraps the
 * response unchanged, with cache headers parsed from it. deliverResponse logs status, headers and,
 * when logging is enabled, the body, then passes the response to the callback future.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import java.util.Map;

public final class ByteGetRequest extends Request<Object> {
    public final VolleyResponseFuture<NetworkResponse> callback;
    public final RequestLog requestBuilder;
    public final Map<String, String> headers;

    public ByteGetRequest(String url, VolleyResponseFuture<NetworkResponse> callback) {
        this(url, null, callback);
    }

    @Override
    public final void deliverResponse(Object obj) {
        NetworkResponse response = (NetworkResponse) obj;
        this.requestBuilder.logResponse(response.headers, response.statusCode);
        byte[] data = response.data;
        if (RequestLog.isEnabled() && data != null) {
            this.requestBuilder.logBody(data);
        }
        this.callback.onResponse(response);
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        // A null header map, which the two-argument constructor passes, falls back to Volley's
        // default headers.
        return headers == null ? super.getHeaders() : headers;
    }

    @Override
    public final Response<Object> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    public ByteGetRequest(String url, Map<String, String> headers, VolleyResponseFuture<NetworkResponse> callback) {
        // The error listener forwards failures to the same callback that receives successes.
        super(Method.GET, url, new EventForwarder(callback));
        this.callback = callback;
        this.headers = headers;
        this.requestBuilder = new RequestLog();
        this.requestBuilder.logRequest(url, "GET", headers, null);
    }
}
