package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class PairedFutureCallable implements Callable {
  public final FutureHolder jsonFuture;
  public final FutureHolder configFuture;

  public PairedFutureCallable(
      FutureHolder jsonFuture,
      FutureHolder configFuture) {
    this.jsonFuture = jsonFuture;
    this.configFuture = configFuture;
  }

  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    Future json = this.jsonFuture;
    Future config = this.configFuture;
    return new JsonEnvelope(
        (JSONObject) json.get(),
        (Metadata) config.get());
  }
}
