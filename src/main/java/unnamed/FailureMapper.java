package unnamed;

import java.util.concurrent.ExecutionException;

public final class FailureMapper implements SignalRequestFactory {
   public static final SignalRequestFactory INSTANCE = new FailureMapper();

   @Override
   public final FutureHolder mapFailure(Object failure) {
      // The failure must be an ExecutionException, else the cast throws; its cause becomes the
      // future's failure.
      return ResponseFutures.immediateFailedFuture(((ExecutionException)failure).getCause());
   }
}
