package unnamed;

import android.app.Activity;

public final class SaveInstanceStateTask extends ActivityLifecycle.AsyncTask2 {
    public final ActivityLifecycle.ActivityHolder owner;
    public final Activity activity;
    public final EventIdCallback state;

    public SaveInstanceStateTask(ActivityLifecycle.ActivityHolder owner, Activity activity, EventIdCallback state) {
        // The inner superclass needs its enclosing ActivityLifecycle instance, which is taken from
        // owner.
        owner.lifecycle.super();
        this.owner = owner;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void saveState() {
        // Forwards the wrapped activity, the state and the inherited timestamp to the lifecycle
        // service.
        ActivityLifecycle.getService(this.owner.lifecycle).onActivitySaveInstanceState(ObjectWrapper.wrap(this.activity), this.state, this.timestamp);
    }

}
