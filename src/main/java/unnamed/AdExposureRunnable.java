package unnamed;

public final class AdExposureRunnable extends MeasurementClient.ServiceTask {
    public final String adUnitId;
    public final MeasurementClient lifecycle;

    public AdExposureRunnable(MeasurementClient lifecycle, String adUnitId) {
        // Inner class of MeasurementClient, so the enclosing instance must be passed to super.
        lifecycle.super();
        this.lifecycle = lifecycle;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        // timestamp comes from ServiceTask.
        MeasurementClient.getService(this.lifecycle).beginAdUnitExposure(this.adUnitId, this.timestamp);
    }
}
