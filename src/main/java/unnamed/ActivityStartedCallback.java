package unnamed;

import android.app.Activity;

/**
 * Task that reports an activity start to the lifecycle's service.
 */
public final class ActivityStartedCallback extends MeasurementClient.ServiceTask
{
    public final Activity activity;

    public ActivityStartedCallback(MeasurementClient.ActivityCallbacks holder, Activity activity)
    {
        // The task is an inner class of the lifecycle that owns the holder
        holder.client.super();
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // The activity is wrapped before dispatch. The timestamp comes from the task.
        MeasurementClient.getService(holder.client).onActivityStarted(ObjectWrapper.wrap(activity), timestamp);
    }

    public final MeasurementClient.ActivityCallbacks holder;
}
