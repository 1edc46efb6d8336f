package unnamed;

public final class ConditionalUserPropertyTask extends ActivityLifecycle.AsyncTask2 {
    public final ActivityLifecycle owner;

    public final String appId;
    public final String originName;
    public final EventIdCallback callback;

    public ConditionalUserPropertyTask(ActivityLifecycle lifecycle,
                                       String appId,
                                       String originName,
                                       EventIdCallback callback) {
        lifecycle.super();
        this.owner = lifecycle;
        this.appId = appId;
        this.originName = originName;
        this.callback = callback;
    }

    @Override
    public final void execute() {
         ActivityLifecycle.getService(owner).getConditionalUserProperties(appId, originName, callback);
    }

    @Override
    public final void cancel() {
        callback.onResult(null);
    }
}
