package unnamed;

import android.app.Activity;

/**
 * Task that reports an activity start to the lifecycle's service.
 */
public final class ActivityStartedCallback extends ActivityLifecycle.AsyncTask2
{
    public final Activity activity;

    public ActivityStartedCallback(ActivityLifecycle.ActivityHolder holder, Activity activity)
    {
        // The task is an inner class of the lifecycle that owns the holder
        holder.lifecycle.super();
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onStart()
    {
        // The activity is wrapped before dispatch. The timestamp comes from the task.
        ActivityLifecycle.getService(holder.lifecycle).onActivityStarted(ObjectWrapper.wrap(activity), timestamp);
    }

    public final ActivityLifecycle.ActivityHolder holder;
}
