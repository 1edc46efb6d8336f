/*
 * Unwraps a failure by returning an already failed future that carries the cause of the given
 * ExecutionException instead of the wrapper.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;

public final class FailureMapper implements AsyncFunction {
   public static final AsyncFunction INSTANCE = new FailureMapper();

   @Override
   public final ListenableFuture apply(Object failure) {
      // Input that is not an ExecutionException throws ClassCastException here.
      return Futures.immediateFailedFuture(((ExecutionException)failure).getCause());
   }
}
