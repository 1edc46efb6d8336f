package unnamed;

import android.os.Looper;

/**
 * Quits the looper of the thread it runs on.
 */

public final class QuitLooperTask implements Runnable {

    public QuitLooperTask(LooperHolder enclosingInstance) {
    }

    @Override
    public final void run() {
        // Must run on a thread that has a Looper. quit() drops messages still pending.
        Looper.myLooper().quit();
    }
}
