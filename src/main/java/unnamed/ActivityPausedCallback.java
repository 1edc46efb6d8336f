package unnamed;

import android.app.Activity;

public final class ActivityPausedCallback extends MeasurementClient.ServiceTask
{
    public final MeasurementClient.ActivityCallbacks callbacks;
    public final Activity activity;
    
    public ActivityPausedCallback(final MeasurementClient.ActivityCallbacks callbacks, final Activity activity) {
        // ServiceTask is an inner class, so it must be constructed against the owning MeasurementClient
        // instance.
        callbacks.client.super();
        this.callbacks = callbacks;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        // eventTime is inherited from Event.
        MeasurementClient.getService(this.callbacks.client).onActivityPaused(ObjectWrapper.wrap(this.activity), this.eventTime);
    }
}
