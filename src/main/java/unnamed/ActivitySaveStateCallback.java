/*
 * Captures an activity and its save-state bundle, and forwards both as a save-instance-state event
 * to whichever lifecycle callbacks object it is handed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivitySaveStateCallback implements LifecycleCallbackAction {
    public final Activity activity;
    public final Bundle savedState;

    public ActivitySaveStateCallback(ActivityLifecycleTracker unused, Activity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    /**
     * Each dispatch passes the same stored Bundle reference, so every callback receives one shared
     * bundle.
     */
    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivitySaveInstanceState(activity, savedState);
    }
}
