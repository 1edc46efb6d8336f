/*
 * Completes a settable future with the value from a Volley response listener, so a Volley request
 * can be consumed as a future.
 */
package unnamed;

import com.android.volley.Response;

public final class ValueFuture<T> extends SettableListenableFuture<T> implements Response.Listener<T> {
    @Override
    public final void onResponse(T result) {
        super.set(result);
    }
}
