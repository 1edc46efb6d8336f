/*
 * Wraps a known non-success result in a pending result that is already completed with it. The
 * nested subclass returns that same stored result whenever a failed result is requested.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultFactory {
    public static <R extends SignInResultApi> PendingResult<R> createImmediate(R result, GoogleApiClient client) {
        Checks.checkNotNull(result, "Result must not be null");
        // The check messages state the rule: a null result or a SUCCESS status is refused.
        Checks.checkArgument(!result.getStatus().isSuccess(), "Status code must not be SUCCESS");
        BasePendingResult basePendingResult = new ImmediateResult<R>(client, result);
        basePendingResult.setResult(result);
        return basePendingResult;
    }

    public static final class ImmediateResult<R extends SignInResultApi> extends BasePendingResult<R> {

        public final R result;

        public ImmediateResult(GoogleApiClient client, R result) {
            super(client);
            this.result = result;
        }

        @Override
        public final R createFailedResult(Status status) {
            // The status is ignored. Any failure is reported as the result given at construction.
            return this.result;
        }
    }
}
