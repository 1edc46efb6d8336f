// Stands in for Play-services' StatusPendingResult: a pending result that is a Status.
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class StatusPendingResult extends BasePendingResult<Status> {
    public StatusPendingResult(GoogleApiClient client) {
        super(client);
    }

    @Override
    public Status createFailedResult(Status status) {
        return status;
    }
}
