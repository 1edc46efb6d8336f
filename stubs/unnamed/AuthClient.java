// Stands in for Play-services auth's credentials client: the client of the Credentials API, built with its options.
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class AuthClient implements SignInApi.Client {
    public final Context context;
    public final ListenerMarker options;

    public AuthClient(Context context, Looper looper, ClientSettings settings, ListenerMarker options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.options = options;
    }
}
