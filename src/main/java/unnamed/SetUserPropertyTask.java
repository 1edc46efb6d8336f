package unnamed;

public final class SetUserPropertyTask extends ActivityLifecycle.AsyncTask2 {
    public final ActivityLifecycle client;
    public final String packageName;
    public final String propertyName;
    public final Object propertyValue;
    public final boolean setOnDevice;

    public SetUserPropertyTask(ActivityLifecycle client, String packageName, String propertyName, Object propertyValue, boolean setOnDevice) {
        client.super();
        this.client = client;
        this.packageName = packageName;
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
        this.setOnDevice = setOnDevice;
    }

    @Override
    public final void run() {
        ActivityLifecycle.getService(this.client).setUserProperty(this.packageName, this.propertyName, ObjectWrapper.wrap(this.propertyValue), this.setOnDevice, this.timestamp);
    }
}
