/*
 * Base for API method calls run against an AuthClient, always bound to AuthApis.API, with the
 * result type left to subclasses.
 */
package unnamed;

public abstract class ClientRequest<R extends SignInResultApi> extends ApiMethodImpl<R, AuthClient> {
    public ClientRequest(GoogleApiClient clientBuilder) {
        super(AuthApis.API, clientBuilder);
    }
}
