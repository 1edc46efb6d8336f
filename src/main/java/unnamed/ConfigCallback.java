/*
 * Future callback that passes a successful ServerTransaction to the owner task's dispatcher and
 * ignores failures.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class ConfigCallback implements FutureCallback {
    public final AbstractSignalTask owner;

    public ConfigCallback(AbstractSignalTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success value must be a ServerTransaction; any other type throws ClassCastException
        // here.
        ServerTransaction request = (ServerTransaction) obj;
        AbstractSignalTask.getDispatcher(this.owner).dispatch(request);
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
