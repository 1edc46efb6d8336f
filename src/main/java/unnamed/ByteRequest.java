/*
 * Volley string request that can carry a fixed byte body and header map, falling back to
 * StringRequest's defaults when either is null. It reports each delivered response to a
 * StringCallback before the normal success listener.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.Map;

public final class ByteRequest extends StringRequest {
    public final byte[] body;
    public final Map headers;
    public final StringCallback listener;

    public ByteRequest(VolleyRequestHelper helper, int method, String url, Response.Listener<String> success, Response.ErrorListener failure, byte[] body, Map headers, StringCallback listener) {
        super(method, url, success, failure);

        this.body = body;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        return headers == null ? super.getHeaders() : headers;
    }

    @Override
    public final void deliverResponse(String response) {
        // The extra callback runs first, so it sees the response before the Response.Listener
        // passed to the constructor does.
        this.listener.onValue(response);
        super.deliverResponse(response);
    }

    @Override
    public final byte[] getBody() throws AuthFailureError {
        return body == null ? super.getBody() : body;
    }
}
