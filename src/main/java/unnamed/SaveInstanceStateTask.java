/*
 * A queued task that forwards an activity's save-instance-state event to the measurement service.
 * It passes the wrapped activity, the bundle receiver and the task's inherited timestamp, and it
 * is bound to the same MeasurementClient as its owner callbacks.
 */
package unnamed;

import android.app.Activity;

public final class SaveInstanceStateTask extends MeasurementClient.ServiceTask {
    public final MeasurementClient.ActivityCallbacks owner;
    public final Activity activity;
    public final IBundleReceiver state;

    public SaveInstanceStateTask(MeasurementClient.ActivityCallbacks owner, Activity activity, IBundleReceiver state) {
        // The inner superclass needs its enclosing MeasurementClient instance, which is taken from
        // owner.
        owner.client.super();
        this.owner = owner;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void run() {
        // The service is looked up through the owner's client when the task runs, not when it is
        // built.
        MeasurementClient.getService(this.owner.client).onActivitySaveInstanceState(ObjectWrapper.wrap(this.activity), this.state, this.timestamp);
    }

}
