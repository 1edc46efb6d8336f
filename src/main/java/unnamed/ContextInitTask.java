package unnamed;

import android.content.Context;

public final class ContextInitTask implements Runnable {

    public final Context context;

    public final AdUtil helper;

    public ContextInitTask(AdUtil analyticsHelper, Context context) {
        this.helper = analyticsHelper;
        this.context = context;
    }

    @Override
    public final void run() {
        // The instance is set and waiters woken while holding the helper's lock, so a thread woken
        // by notifyAll sees it.
        synchronized (AdUtil.getLock(this.helper)) {
            AdUtil.setInstance(this.helper, AdUtil.createInstance(this.context));
            AdUtil.getLock(this.helper).notifyAll();
        }
    }
}
