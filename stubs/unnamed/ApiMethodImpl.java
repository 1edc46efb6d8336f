// Stands in for Play-services' ApiMethodImpl: a call of one API through a client, whose result is set when it ends.
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class ApiMethodImpl<R, A extends SignInApi.Client> extends BasePendingResult<R> {
    public final SignInApi api;

    public ApiMethodImpl(SignInApi api, GoogleApiClient client) {
        super(client);
        this.api = api;
    }
}
