/*
 * Wraps one activity so that, for each callbacks object handed to dispatch, its onActivityStarted
 * runs with that activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityStartedNotifier implements LifecycleCallbackAction {
   private final Activity activity;

   public ActivityStartedNotifier(ActivityLifecycleTracker tracker, Activity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void dispatch(Application.ActivityLifecycleCallbacks callbacks) {
      callbacks.onActivityStarted(this.activity);
   }
}
