package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Simple interface representing an activity in an application.
 *
 */
public interface LifecycleHost {
    /**
     * Register a named {@link LifecycleCallback}
     *
     * @param tag      identifier for the {@link LifecycleCallback}
     * @param callback LifecycleCallback to handle lifecycle events.
     */
    void addLifecycleCallback(String tag, LifecycleCallback callback);

    /**
     * Start an activity
     *
     * @param intent      intent to start with.
     * @param requestCode activity request code.
     */
    void startActivityForResult(Intent intent, int requestCode);

    /**
     * Return the activity this delegate wraps.
     *
     * @return wraped activity
     */
    Activity getActivity();

    /**
     * Find a {@link LifecycleCallback} by its string identifier.
     *
     * @param tag  identifier of the callback
     * @param type the callback class
     * @param <T>  the type of the result
     * @return the callback registered under the tag
     */
    <T extends LifecycleCallback> T findLifecycleCallback(String tag, Class<T> type);
}
