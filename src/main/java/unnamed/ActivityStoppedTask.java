/*
 * Task queued on a MeasurementClient that tells its service an activity stopped, passing the
 * wrapped activity and the time stored in the task.
 */
package unnamed;

import android.app.Activity;

public final class ActivityStoppedTask extends MeasurementClient.ServiceTask {
   public final Activity activity;
   /**
    * Gives the task its client, used both for the superclass call and for getService.
    */
   public final MeasurementClient.ActivityCallbacks holder;

   public ActivityStoppedTask(MeasurementClient.ActivityCallbacks holder, Activity activity) {
      // A qualified superclass call is needed because ServiceTask is an inner class that needs an
      // enclosing MeasurementClient.
      holder.client.super();
      this.holder = holder;
      this.activity = activity;
   }

   @Override
   public final void run() {
      // Forwards the stop event with the wrapped activity and the inherited timestamp.
      MeasurementClient.getService(this.holder.client).onActivityStopped(ObjectWrapper.wrap(this.activity), this.timestamp);
   }
}
