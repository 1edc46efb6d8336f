/*
 * Executes a status request through StatusRequests.create, passing the client, its context and
 * false.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusApiCall implements StatusApi {
    @Override // unnamed.StatusApi
    public final PendingResult<Status> execute(GoogleApiClient googleApiClient) {
        return StatusRequests.create(googleApiClient, googleApiClient.getContext(), false);
    }
}
