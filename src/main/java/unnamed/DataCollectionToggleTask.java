package unnamed;

/** Task that sets whether data collection is enabled. */
public final class DataCollectionToggleTask extends MeasurementClient.ServiceTask {
  public DataCollectionToggleTask(MeasurementClient client, boolean isEnable) {
    // Qualified super call binding this inner task to the given MeasurementClient.
    client.super();
    this.owner = client;
    this.enabled = isEnable;
  }

  public final MeasurementClient owner;
  public final boolean enabled;

  @Override
  public final void run() {
    MeasurementClient.getService(owner).setDataCollectionEnabled(
        enabled);
  }
}
