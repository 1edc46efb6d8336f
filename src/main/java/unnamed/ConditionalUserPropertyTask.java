/*
 * Asks the MeasurementClient's service for conditional user properties for one app id and origin,
 * with results going to the given callback. If the task fails, the same callback receives null in
 * place of results.
 */
package unnamed;

public final class ConditionalUserPropertyTask extends MeasurementClient.ServiceTask {
    public final MeasurementClient owner;

    public final String appId;
    public final String originName;
    public final IBundleReceiver callback;

    public ConditionalUserPropertyTask(MeasurementClient client,
                                       String appId,
                                       String originName,
                                       IBundleReceiver callback) {
        // ServiceTask is an inner class of MeasurementClient, so the qualified super call binds
        // this task to the given client instance.
        client.super();
        this.owner = client;
        this.appId = appId;
        this.originName = originName;
        this.callback = callback;
    }

    @Override
    public final void run() {
         MeasurementClient.getService(owner).getConditionalUserProperties(appId, originName, callback);
    }

    @Override
    public final void onFailure() {
        // A null result is how the callback learns the service call did not run.
        callback.onResult(null);
    }
}
