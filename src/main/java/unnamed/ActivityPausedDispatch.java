/*
 * Captures one activity and, when dispatched, forwards that activity's paused event to whichever
 * lifecycle callbacks object it is handed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityPausedDispatch implements LifecycleCallbackAction {
    public final Activity activity;

    /**
     * The tracker argument is not stored; only the activity is kept.
     */
    public ActivityPausedDispatch(ActivityLifecycleTracker unused, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityPaused(activity);
    }
}
