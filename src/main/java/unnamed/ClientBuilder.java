/*
 * Builds the sign-in client by passing every construction argument unchanged to a new AuthClient.
 * The untyped options object is cast to ListenerMarker, so it must be null or that type.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends SignInApi.ClientBuilder<SignInApi.Client, Object> {
    @Override
    public final SignInApi.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        return new AuthClient(context, looper, settings, (ListenerMarker) options, connectionCallbacks, failedListener);
    }
}
