/*
 * Task that sets one user property through the MeasurementClient's service when run.
 */
package unnamed;

public final class SetUserPropertyTask extends MeasurementClient.ServiceTask {
    public final MeasurementClient client;
    public final String packageName;
    public final String propertyName;
    public final Object propertyValue;
    public final boolean setOnDevice;

    public SetUserPropertyTask(MeasurementClient client, String packageName, String propertyName, Object propertyValue, boolean setOnDevice) {
        // client.super() binds this task to the given client as outer instance of the inner
        // ServiceTask class; Java requires it first.
        client.super();
        this.client = client;
        this.packageName = packageName;
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
        this.setOnDevice = setOnDevice;
    }

    @Override
    public final void run() {
        // The value is wrapped with ObjectWrapper for the service call, and timestamp is inherited
        // from ServiceTask rather than passed in.
        MeasurementClient.getService(this.client).setUserProperty(this.packageName, this.propertyName, ObjectWrapper.wrap(this.propertyValue), this.setOnDevice, this.timestamp);
    }
}
