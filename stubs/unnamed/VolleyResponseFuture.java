// Stand-in for the mobile ads SDK's future that takes a Volley response (play-services-ads is not served).
package unnamed;

import com.android.volley.Response;

public final class VolleyResponseFuture<T> extends SettableListenableFuture<T> implements Response.Listener<T> {
    @Override
    public void onResponse(T response) {
        set(response);
    }
}
