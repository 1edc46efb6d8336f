/*
 * Holds one activity and, when dispatched, reports it as stopped to the lifecycle callbacks it is
 * given; the tracker passed to the constructor is not stored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityStopCallback implements LifecycleCallbackAction {
    public final Activity activity;

    public ActivityStopCallback(ActivityLifecycleTracker module, Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityStopped(this.activity);
    }
}
