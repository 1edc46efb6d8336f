/*
 * Captures one activity and, when dispatched, forwards that activity's destroyed event to
 * whichever lifecycle callbacks object it is handed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityDestroyedDispatch implements LifecycleCallbackAction {
    public final Activity activity;

    /**
     * The tracker argument is not stored; only the activity is kept.
     */
    public ActivityDestroyedDispatch(ActivityLifecycleTracker unused, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityDestroyed(activity);
    }
}
