package unnamed;

import android.app.Activity;

public final class ActivityPausedCallback extends ActivityLifecycle.AsyncTask2
{
    public final ActivityLifecycle.ActivityHolder callbacks;
    public final Activity activity;
    
    public ActivityPausedCallback(final ActivityLifecycle.ActivityHolder callbacks, final Activity activity) {
        // Event is an inner class, so it must be constructed against the owning ActivityLifecycle
        // instance.
        callbacks.lifecycle.super();
        this.callbacks = callbacks;
        this.activity = activity;
    }
    
    @Override
    public final void dispatch() {
        // eventTime is inherited from Event.
        ActivityLifecycle.getListener(this.callbacks.lifecycle).onActivityPaused(ObjectWrapper.wrap(this.activity), this.eventTime);
    }
}
