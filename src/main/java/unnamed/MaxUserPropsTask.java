/*
 * Service task that asks the owner's measurement service for the maximum user properties of a
 * package and delivers the answer to a bundle receiver.
 */
package unnamed;

public final class MaxUserPropsTask extends MeasurementClient.ServiceTask {
    public final String packageName;
    public final IBundleReceiver callback;
    public final MeasurementClient owner;

    public MaxUserPropsTask(MeasurementClient owner, String packageName, IBundleReceiver callback) {
        // The task is an inner-class instance of owner's ServiceTask, so it is tied to that
        // client.
        owner.super();
        this.owner = owner;
        this.packageName = packageName;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MeasurementClient.getService(this.owner).getMaxUserProperties(this.packageName, this.callback);
    }

    @Override
    public final void onFailure() {
        // On failure the receiver gets null, so a waiting caller still gets an answer instead of
        // hanging.
        this.callback.onResult(null);
    }
}
