// Stands in for Play-services sign-in's client: the client of the Google sign-in API, built with its options.
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInClient implements SignInApi.Client {
    public final Context context;
    public final GoogleSignInOptions options;

    public SignInClient(Context context, Looper looper, ClientSettings settings, GoogleSignInOptions options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Drops the looper, settings and callbacks, which Play services' sign-in client uses to
        // connect and report.
        this.context = context;
        this.options = options;
    }
}
