/*
 * Future callback that records a status of 1 on the owner when the future succeeds and -1 when it
 * fails.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class StatusCallback implements FutureCallback {
    public final StatusOwner owner;

    public StatusCallback(StatusOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        StatusOwner.getStatus(this.owner).set(Integer.valueOf(1));
    }

    @Override
    public final void onFailure(Throwable th) {
        StatusOwner.getStatus(this.owner).set(Integer.valueOf(-1));
    }
}
