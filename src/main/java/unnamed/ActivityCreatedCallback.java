package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedCallback extends ActivityLifecycle.AsyncTask2 {
  public final ActivityLifecycle.ActivityHolder callbackHolder;
  public final Activity activity;
  public final Bundle savedState;

  public ActivityCreatedCallback(
      ActivityLifecycle.ActivityHolder activityHolder,
      Activity activity,
      Bundle savedInstanceState) {
    
    activityHolder.outer.super();
    this.callbackHolder = activityHolder;
    this.activity = activity;
    this.savedState = savedInstanceState;
  }

  @Override
  public final void run() {
    ActivityLifecycle.getListener(callbackHolder.outer).onActivityCreated(ObjectWrapper.wrap(activity), savedState, timestamp);
  }
}
