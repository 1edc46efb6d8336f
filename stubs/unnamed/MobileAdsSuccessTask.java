// Stand-in for the mobile ads SDK's init-complete task (play-services-ads is not served): completes the reporter's result.
package unnamed;

public final class MobileAdsSuccessTask implements Runnable {
    public final MobileAdsCallback callback;
    public final String value;

    public MobileAdsSuccessTask(MobileAdsCallback callback, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        TimedReporter.getResultFuture(callback.owner).set(value);
    }
}
