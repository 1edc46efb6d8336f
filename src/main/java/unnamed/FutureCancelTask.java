/*
 * Runnable that cancels the held ListenableFuture, with cancel(true) asking to interrupt a running
 * task.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCancelTask implements Runnable {

    public final ListenableFuture future;

    public FutureCancelTask(ListenableFuture futureHolder) {
        this.future = futureHolder;
    }

    @Override
    public final void run() {
        this.future.cancel(true);
    }
}
