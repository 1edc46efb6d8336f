/*
 * Computes a context's default user agent and stores it in the AdUtil while holding that helper's
 * lock. It then wakes every thread waiting on the lock for the value.
 */
package unnamed;

import android.content.Context;

public final class ContextInitTask implements Runnable {

    public final Context context;

    public final AdUtil helper;

    public ContextInitTask(AdUtil adUtil, Context context) {
        this.helper = adUtil;
        this.context = context;
    }

    @Override
    public final void run() {
        synchronized (AdUtil.getLock(this.helper)) {
            AdUtil.setUserAgent(this.helper, AdUtil.getDefaultUserAgent(this.context));
            AdUtil.getLock(this.helper).notifyAll();
        }
    }
}
