package unnamed;

public final class AdExposureRunnable extends ActivityLifecycle.AsyncTask2 {
    public final String adUnitId;
    public final ActivityLifecycle lifecycle;

    public AdExposureRunnable(ActivityLifecycle lifecycle, String adUnitId) {
        // Inner class of ActivityLifecycle, so the enclosing instance must be passed to super.
        lifecycle.super();
        this.lifecycle = lifecycle;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void execute() {
        // timestamp comes from AsyncTask2.
        ActivityLifecycle.getService(this.lifecycle).beginAdUnitExposure(this.adUnitId, this.timestamp);
    }
}
