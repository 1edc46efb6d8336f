/*
 * Sends a request through AdRequestSender and turns the response stream into a ServerTransaction
 * asynchronously. buildRequest chains the sender's future into a JSON parse that runs on
 * transformExecutor. When the flag is on, it wraps the result in a timeout scheduled on
 * timeoutScheduler and maps a TimeoutException through TimeoutExceptionMapper. It then attaches a
 * FetchCallback and returns that same future. The event listener and the error pattern are exposed
 * through static accessors.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzape;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import java.io.InputStreamReader;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class HttpResponseFetcher extends AbstractSignalTask {

  /**
   * Captures in group 1 whatever text follows the fixed prefix of an error message.
   */
  public static final Pattern ERROR_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");
  public final AdClient parser;
  public final AdRequestSender requester;
  public final ListeningExecutorService transformExecutor;
  public final ScheduledExecutorService timeoutScheduler;
  public final GuardedCounters eventListener;
  public HttpResponseFetcher(
      AdSignalDispatcher signalManager,
      AdClient parser,
      AdRequestSender requester,
      ListeningExecutorService transformExecutor,
      ScheduledExecutorService timeoutScheduler,
      GuardedCounters eventListener) {
    super(signalManager);
    this.parser = parser;
    this.requester = requester;
    this.transformExecutor = transformExecutor;
    this.timeoutScheduler = timeoutScheduler;
    this.eventListener = eventListener;
  }

  @Override
  public final ListenableFuture<ServerTransaction> buildRequest(zzape request) {
    // Parses the response stream into a ServerTransaction, then closes it, also when parsing fails.
    ListenableFuture<ServerTransaction> responseFuture = Futures.transformAsync(requester.send(request),
            inputStream -> {
              try (InputStreamReader reader = new InputStreamReader(inputStream)) {
                return Futures.immediateFuture(
                    new ServerTransaction(new SignalsRequest(parser), JsonParser.parse(reader)));
              }
            },
            transformExecutor);

    // The timeout applies only when the flag is on, and its length is a configured number of
    // seconds. For example, with 10 the future fails with TimeoutException after 10 s unless the
    // response arrives first, and Futures.withTimeout cancels the pending input.
    if (ConfigManager.getFlags().get(ConfigKeys.REQUEST_TIMEOUT_ENABLED)) {
      responseFuture = Futures.catching(
              Futures.withTimeout(responseFuture, ConfigManager.getFlags().get(ConfigKeys.REQUEST_TIMEOUT_SECONDS),
                      TimeUnit.SECONDS, timeoutScheduler),
              TimeoutException.class,
              TimeoutExceptionMapper.INSTANCE, BackgroundExecutor.DEFAULT);
    }

    // The callback is attached to the final future, so it also sees the timeout-mapped outcome,
    // and callers receive that same future.
    Futures.addCallback(responseFuture, new FetchCallback(this), BackgroundExecutor.DEFAULT);

    return responseFuture;
  }

  public static GuardedCounters getEventListener(HttpResponseFetcher fetcher) {
    return fetcher.eventListener;
  }

  public static Pattern getErrorPattern() {
    return ERROR_PATTERN;
  }

}
