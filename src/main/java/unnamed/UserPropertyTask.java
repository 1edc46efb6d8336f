/*
 * Queued service task that asks the measurement service for the user properties of a package and
 * key, passing the caller's receiver along for the results. If the task fails instead, the
 * receiver is given a null result, so null signals failure to the caller.
 */
package unnamed;

public final class UserPropertyTask extends MeasurementClient.ServiceTask {
    
    public final MeasurementClient outer;
    public final String packageName;
    public final String key;
    public final boolean includeInternal;
    public final IBundleReceiver callback;
    
    public UserPropertyTask(MeasurementClient outer, String packageName, String key, boolean includeInternal, IBundleReceiver callback) {
        // The qualified super call is required because ServiceTask is an inner class of
        // MeasurementClient.
        outer.super();
        this.outer=outer;
        this.packageName = packageName;
        this.key = key;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        MeasurementClient.getService(this.outer).getUserProperties(this.packageName, this.key, this.includeInternal, 
                this.callback);
    }
    
    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }
}
