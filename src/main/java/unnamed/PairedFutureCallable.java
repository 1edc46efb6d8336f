/*
 * Combines a JSON future and a metadata future into a single JsonEnvelope when called.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class PairedFutureCallable implements Callable {
  public final ListenableFuture jsonFuture;
  public final ListenableFuture configFuture;

  public PairedFutureCallable(
      ListenableFuture jsonFuture,
      ListenableFuture configFuture) {
    this.jsonFuture = jsonFuture;
    this.configFuture = configFuture;
  }

  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    Future json = this.jsonFuture;
    Future config = this.configFuture;
    // Each get() blocks until its future completes, JSON first. A failure in either future
    // surfaces as an ExecutionException, and a result of the wrong type throws ClassCastException.
    return new JsonEnvelope(
        (JSONObject) json.get(),
        (Metadata) config.get());
  }
}
