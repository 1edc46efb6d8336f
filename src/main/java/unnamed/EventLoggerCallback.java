package unnamed;

public final class EventLoggerCallback extends ActivityLifecycle.AsyncTask2 {

    public final ActivityLifecycle host;

    public final EventIdCallback callback;

    public EventLoggerCallback(
            ActivityLifecycle host,
            EventIdCallback callback) {
        // As an inner class of ActivityLifecycle, it must bind its enclosing instance before its fields are set.
        host.super();
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        ActivityLifecycle.getService(host).generateEventId(callback);
    }

    @Override
    public final void cancel() {
        // Completes the callback with a null result.
        callback.onResult(null);
    }
}
