// Stands in for Play-services' ApiMethodImpl: a call of one API through a client, whose result is set when it ends.
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class ApiMethodCall<R, A extends SignInApi.Client> extends BasePendingResult<R> {
    public final SignInApi api;

    public ApiMethodCall(SignInApi api, GoogleApiClient client) {
        super(client);
        this.api = api;
    }
}
