package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EventForwarder implements Response.ErrorListener {

  /** Future that receives the forwarded events. */
  public final SettableListenableFuture target;

  public EventForwarder(SettableListenableFuture target) {
    this.target = target;
  }

  /**
   * Passes the exception to the target future.
   */
  @Override
  public final void onErrorResponse(VolleyError exception) {
    // The exception is passed to set as the future's value.
    this.target.set(exception);
  }
}
