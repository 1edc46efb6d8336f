package unnamed;

public final class EventLoggerCallback extends l74.a {

    public final l74 host;

    public final b44 callback;

    public EventLoggerCallback(
            l74 host,
            b44 callback) {
        // As an inner class of l74, it must bind its enclosing instance before its fields are set.
        host.super();
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void a() {
        l74.c(host).generateEventId(callback);
    }

    @Override
    public final void b() {
        // Completes the callback with a null result.
        callback.a(null);
    }
}
