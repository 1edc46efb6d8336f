package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Completing the future a second time is logged, not thrown.
 */
public class SettableListenableFuture<T> implements ListenableFuture<T> {
	public final SettableFuture<T> delegate = SettableFuture.create();

	/**
	 * Sets the value of the delegate future.
	 * <p>
	 * A second attempt to complete the future is reported.
	 *
	 * @param value value to be set on the future.
	 * @return {@code true} if delegate future was completed as a result of this call.
	 */
	public final boolean set(T value) {
		return checkSetSucceeded(delegate.set(value));
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		return delegate.cancel(mayInterruptIfRunning);
	}

	@Override
	public T get() throws InterruptedException, ExecutionException {
		return delegate.get();
	}

	@Override
	public boolean isCancelled() {
		return delegate.isCancelled();
	}

	@Override
	public boolean isDone() {
		return delegate.isDone();
	}

	/**
	 * Fails the delegate future with a cause.
	 * <p>
	 * A second attempt to complete the future is reported.
	 *
	 * @param cause the exception to fail the future with.
	 * @return {@code true} if the delegate future failed as a result of this call.
	 */
	public final boolean setException(Throwable cause) {
		return checkSetSucceeded(delegate.setException(cause));
	}

	@Override
	public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		return delegate.get(timeout, unit);
	}

	/**
	 * A false result is logged with an IllegalStateException through the network client. It is
	 * still returned to the caller rather than raised.
	 */
	public static boolean checkSetSucceeded(boolean didSet) {
		if (!didSet) {
			AppComponents.getNetworkClient()
					.reportException(
							new IllegalStateException("Provided SettableFuture with multiple values."),
							"SettableFuture");
		}
		return didSet;
	}

	@Override
	public void addListener(Runnable listener, Executor executor) {
		delegate.addListener(listener, executor);
	}
}
