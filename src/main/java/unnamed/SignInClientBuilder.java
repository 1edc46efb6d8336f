/*
 * Creates sign-in clients from a context, looper, settings, sign-in options and callbacks, and
 * reports which scopes the options imply.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Collections;
import java.util.List;

/**
 * Builder for the {@link SignInClient}
 */
public final class SignInClientBuilder
	extends SignInApi.ClientBuilder<SignInApi.Client, GoogleSignInOptions> {
	@Override
	public final SignInApi.Client buildClient(
			Context context,
			Looper looper,
			ClientSettings clientSettings,
			GoogleSignInOptions googleSignInOptions,
			GoogleApiClient.ConnectionCallbacks connectionCallbacks,
			GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
		// Passes every argument through unchanged and in the same order.
		return new SignInClient(
			context,
			looper,
			clientSettings,
			googleSignInOptions,
			connectionCallbacks,
			onConnectionFailedListener);
	}

	@Override
	public final List getImpliedScopes(GoogleSignInOptions options) {
		// Null options imply no scopes, giving an empty list rather than null.
		return options == null ? Collections.emptyList() : options.getScopes();
	}
}
