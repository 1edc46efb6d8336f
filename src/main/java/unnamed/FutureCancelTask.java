package unnamed;

public final class FutureCancelTask implements Runnable {

    public final FutureHolder future;

    public FutureCancelTask(FutureHolder futureHolder) {
        this.future = futureHolder;
    }

    @Override
    public final void run() {
        // Runnable form of cancel(true), so cancellation can be scheduled like any task.
        this.future.cancel(true);
    }
}
