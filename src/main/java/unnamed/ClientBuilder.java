package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends SignInApi.ClientFactory {
    @Override
    public final SignInApi.Client createClient(Context context, Looper looper, ClientSettings settings, Object options, ClientBuilderCallbacks.ConnectionCallbacks connectionCallbacks, ClientBuilderCallbacks.ConnectionFailedListener failedListener) {
        return new AuthClient(context, looper, settings, (ListenerMarker) options, connectionCallbacks, failedListener);
    }
}
