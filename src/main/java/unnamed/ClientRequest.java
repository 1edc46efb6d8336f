package unnamed;

public abstract class ClientRequest<R extends SignInResultApi> extends ApiMethodCall<R, AuthClient> {
    public ClientRequest(GoogleApiClient clientBuilder) {
        super(AuthApis.API, clientBuilder);
    }
}
