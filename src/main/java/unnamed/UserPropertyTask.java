package unnamed;

/**
 * Forwards a user-property query to the service reached through outer. On failure the callback
 * receives null.
 */
public final class UserPropertyTask extends ActivityLifecycle.AsyncTask2 {
    
    public final ActivityLifecycle outer;
    public final String packageName;
    public final String key;
    public final boolean includeInternal;
    public final EventIdCallback callback;
    
    public UserPropertyTask(ActivityLifecycle outer, String packageName, String key, boolean includeInternal, EventIdCallback callback) {
        // The qualified super call is required because AsyncTask2 is an inner class of
        // ActivityLifecycle.
        outer.super();
        this.outer=outer;
        this.packageName = packageName;
        this.key = key;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        ActivityLifecycle.getService(this.outer).getUserProperties(this.packageName, this.key, this.includeInternal, 
                this.callback);
    }
    
    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }
}
