package unnamed;

/** Task that sets whether data collection is enabled. */
public final class DataCollectionToggleTask extends ActivityLifecycle.AsyncTask2 {
  public DataCollectionToggleTask(ActivityLifecycle activityLifecycle, boolean isEnable) {
    // Qualified super call binding this inner task to the given ActivityLifecycle.
    activityLifecycle.super();
    this.owner = activityLifecycle;
    this.enabled = isEnable;
  }

  public final ActivityLifecycle owner;
  public final boolean enabled;

  @Override
  public final void run() {
    ActivityLifecycle.getClient(owner).setDataCollectionEnabled(
        enabled);
  }
}
