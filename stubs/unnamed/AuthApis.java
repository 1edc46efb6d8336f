// Stands in for Play-services auth's Auth: the Credentials and Google sign-in APIs, and the sign-in calls.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class AuthApis {
    public static final SignInApi API = new SignInApi("Auth.CREDENTIALS_API", new ClientBuilder());
    public static final SignInApi SIGN_IN_API = new SignInApi("Auth.GOOGLE_SIGN_IN_API", new SignInClientBuilder());
    public static final AuthApis SIGN_IN_CLIENT = new AuthApis();

    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        return StatusRequests.create(client, client.getContext(), true);
    }
}
