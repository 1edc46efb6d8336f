/*
 * Async step of a future chain: it casts its input to a Bundle, encodes it with the ad util and
 * returns the future from the sink's submit.
 */
package unnamed;

import android.os.Bundle;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class BundleToResponseFunction implements AsyncFunction {
  public final SignalsSink source;

  public BundleToResponseFunction(SignalsSink source) {
    this.source = source;
  }

  @Override
  public final ListenableFuture apply(Object input) {
    Bundle bundle = (Bundle) input;
    return this.source.submit(AppComponents.getAdUtil().encode(bundle));
  }
}
