package unnamed;

public final class MaxUserPropsTask extends ActivityLifecycle.AsyncTask2 {
    public final String packageName;
    public final EventIdCallback callback;
    public final ActivityLifecycle owner;

    public MaxUserPropsTask(ActivityLifecycle owner, String packageName, EventIdCallback callback) {
        owner.super();
        this.owner = owner;
        this.packageName = packageName;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ActivityLifecycle.getService(this.owner).getMaxUserProperties(this.packageName, this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }
}
