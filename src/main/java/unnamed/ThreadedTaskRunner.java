/*
 * Each value received through onValue starts its own BackgroundQueryThread, which is given this
 * runner and the value.
 */
package unnamed;

public final class ThreadedTaskRunner implements StringCallback {
    public ThreadedTaskRunner(PermissionChecker permissionChecker) {
    }

    @Override // unnamed.StringCallback
    public final void onValue(String value) {
        new BackgroundQueryThread(this, value).start();
    }
}
