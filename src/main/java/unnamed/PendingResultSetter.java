/*
 * Callback that completes a held pending result with whatever Status it receives.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultSetter extends StatusCallbackStub {
    public final StatusPendingResult pendingResult;

    public PendingResultSetter(StatusPendingResult pendingResult) {
        super();
        this.pendingResult = pendingResult;
    }

    /**
     * The cast requires the held object to be a BasePendingResult; any other type throws
     * ClassCastException.
     */
    @Override
    public final void onStatus(Status status) {
        ((BasePendingResult) pendingResult).setResult(status);
    }
}
