package unnamed;

import android.app.Activity;

public final class ActivityStopCallback2 extends ActivityLifecycle.AsyncTask2 {
   public final Activity activity;
   public final ActivityLifecycle.ActivityHolder holder;

   public ActivityStopCallback2(ActivityLifecycle.ActivityHolder holder, Activity activity) {
      // A qualified superclass call is needed because AsyncTask2 is an inner class that needs an
      // enclosing ActivityLifecycle.
      holder.lifecycle.super();
      this.holder = holder;
      this.activity = activity;
   }

   @Override
   public final void notifyDone() {
      // Forwards the stop event with the wrapped activity and the inherited timestamp.
      ActivityLifecycle.getCallbacks(this.holder.lifecycle).onActivityStopped(ObjectWrapper.wrap(this.activity), this.timestamp);
   }
}
