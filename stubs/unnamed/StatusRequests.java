// Stands in for Play-services sign-in's sign-out and revoke calls: no server is told, the local sign-in is forgotten.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Status;

public final class StatusRequests {
    /** Signs out, or revokes the access granted too; both end the local sign-in alike. */
    public static PendingResult<Status> create(GoogleApiClient client, Context context, boolean revokeAccess) {
        GoogleSignInHelper.getInstance(context).signOut();
        StatusPendingResult result = new StatusPendingResult(client);
        result.setResult(new Status(0));
        return result;
    }
}
