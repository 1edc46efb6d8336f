/*
 * Completion callback for a future tied to a TimedReporter. Either outcome marks the reporter
 * completed and reports a status with the elapsed time; failure then fails the reporter's result
 * future, while success hands the string result to a follow-up task on the reporter's executor.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class MobileAdsCallback implements FutureCallback {
    public final TimedReporter owner;

    public MobileAdsCallback(TimedReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // The lock is this callback instance, not the owner, so it only orders calls made on this
        // callback.
        synchronized (this) {
            TimedReporter.setCompleted(owner, true);
            // Elapsed time is now minus the owner's start time, narrowed to int: a start of 1000
            // and a now of 1250 report 250.
            TimedReporter.reportStatus(
                owner, "com.google.android.gms.ads.MobileAds", false, "Internal Error.", (int) (AppComponents.getClock().now() - TimedReporter.getStartTime(owner)));
            TimedReporter.getResultFuture(owner).setException(new Exception());
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast throws ClassCastException if the future yields a non-String result.
        final String value = (String) result;
        synchronized (this) {
            TimedReporter.setCompleted(owner, true);
            TimedReporter.reportStatus(
                owner,
                "com.google.android.gms.ads.MobileAds",
                true,
                "",
                (int) (AppComponents.getClock().now() - TimedReporter.getStartTime(owner)));
            TimedReporter.getExecutor(owner).execute(new MobileAdsSuccessTask(this, value));
        }
    }
}
