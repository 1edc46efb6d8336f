package unnamed;

import com.google.android.gms.internal.ads.zzape;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Base for tasks that build a request from {@link zzape} data.
 */
public abstract class AbstractSignalTask implements AsyncFunction {

  public final AdSignalDispatcher dispatcher;

  public AbstractSignalTask(AdSignalDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  /** Builds the request for the given data. */
  public abstract ListenableFuture<ServerTransaction> buildRequest(zzape data);

  /**
   * Passes the data to the dispatcher, builds the request with {@link #buildRequest} and
   * attaches a callback to the resulting future.
   */
  @Override
  public final ListenableFuture apply(
      Object input) {
    // Throws ClassCastException if the input is not a zzape.
    zzape request = (zzape) input;
    // The dispatcher receives the data before the request is built.
    dispatcher.dispatch(request);

    ListenableFuture<ServerTransaction> future = buildRequest(request);

    // The callback is attached to the same future that is returned, and it runs on
    // CALLBACK_EXECUTOR.
    Futures.addCallback(
        future, new ConfigCallback(this), BackgroundExecutor.CALLBACK_EXECUTOR);
    return future;
  }

  public static AdSignalDispatcher getDispatcher(AbstractSignalTask task) {
    return task.dispatcher;
  }
}
