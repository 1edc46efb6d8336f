/*
 * Task that, when run, reports an activity's creation to the measurement client's service, passing
 * the wrapped Activity, the saved state and the inherited timestamp.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedCallback extends MeasurementClient.ServiceTask {
  public final MeasurementClient.ActivityCallbacks callbackHolder;
  public final Activity activity;
  public final Bundle savedState;

  public ActivityCreatedCallback(
      MeasurementClient.ActivityCallbacks activityHolder,
      Activity activity,
      Bundle savedInstanceState) {
    
    // This qualified superclass call is needed because ServiceTask is an inner class of
    // MeasurementClient, and it binds the task to the holder's client.
    activityHolder.client.super();
    this.callbackHolder = activityHolder;
    this.activity = activity;
    this.savedState = savedInstanceState;
  }

  @Override
  public final void run() {
    MeasurementClient.getService(callbackHolder.client).onActivityCreated(ObjectWrapper.wrap(activity), savedState, timestamp);
  }
}
