package unnamed;

import android.content.Context;

public final class ContextInitTask implements Runnable {

    public final Context context;

    public final AnalyticsHelper helper;

    public ContextInitTask(AnalyticsHelper analyticsHelper, Context context) {
        this.helper = analyticsHelper;
        this.context = context;
    }

    @Override
    public final void run() {
        // The instance is set and waiters woken while holding the helper's lock, so a thread woken
        // by notifyAll sees it.
        synchronized (AnalyticsHelper.getLock(this.helper)) {
            AnalyticsHelper.setInstance(this.helper, AnalyticsHelper.createInstance(this.context));
            AnalyticsHelper.getLock(this.helper).notifyAll();
        }
    }
}
