/*
 * Service task that asks MeasurementClient's service to generate an event id and hands the result
 * to a bundle receiver. If the task fails, the receiver gets null instead.
 */
package unnamed;

public final class EventIdTask extends MeasurementClient.ServiceTask {

    public final MeasurementClient host;

    public final IBundleReceiver callback;

    public EventIdTask(
            MeasurementClient host,
            IBundleReceiver callback) {
        // As an inner class of MeasurementClient, it must bind its enclosing instance before its fields are set.
        host.super();
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The service is fetched from the host only when the task runs, so whatever service the
        // host holds at that moment is used.
        MeasurementClient.getService(host).generateEventId(callback);
    }

    @Override
    public final void onFailure() {
        // Completes the callback with a null result.
        callback.onResult(null);
    }
}
