/*
 * Holds an activity's lock settings and a running flag that the lifecycle calls switch. resume
 * starts the lock only when it is enabled and either autoStart is set or the activity was
 * retained. stop clears the flag only when autoStop is set. destroy always clears it and drops the
 * activity reference.
 */
package unnamed;

import android.app.Activity;

/**
 * The lock settings of the PIN screen (attempts allowed, delay growth) and whether the lock runs:
 * from resume to stop, and only when enabled.
 */
public class LockHelper {
    public Activity activity;
    public boolean enabled = true;
    public int maxAttempts = 5;
    public float delayFactor = 1.0f;
    public boolean autoStart;
    public boolean autoStop;
    public boolean running;

    public LockHelper(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMaxAttempts(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    public void setDelayFactor(float delayFactor) {
        this.delayFactor = delayFactor;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setAutoStop(boolean autoStop) {
        this.autoStop = autoStop;
    }

    /**
     * @param retained true when the screen was kept over a configuration change
     */
    public void resume(boolean retained) {
        // Example: enabled with autoStart off starts only when retained is true. With enabled
        // false, nothing starts.
        if (enabled && (autoStart || retained)) {
            running = true;
        }
    }

    public void stop() {
        if (autoStop) {
            running = false;
        }
    }

    public void destroy() {
        running = false;
        // After this the helper holds no activity, so it should not be resumed again.
        activity = null;
    }
}
