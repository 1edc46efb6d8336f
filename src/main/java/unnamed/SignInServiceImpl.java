/*
 * Handles the outcome of a revocation request. Each call first checks that the calling UID belongs
 * to Google Play services and otherwise throws SecurityException. onSuccess connects a temporary
 * API client with the sign-in API, revokes access for a saved account or clears the default
 * account, then disconnects. onFailure clears stored sign-in data.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;

public final class SignInServiceImpl extends RevocationServiceStub {
    public final Context context;

    public SignInServiceImpl(Context context) {
        this.context = context;
    }

    public final void checkCallerIsGooglePlay() {
        if (!UidVerifier.isGooglePlayServicesUid(context, Binder.getCallingUid())) {
            final int callingUid = Binder.getCallingUid();
            // 52 is only the builder's initial capacity; a longer message still fits.
            throw new SecurityException(
                    new StringBuilder(52)
                            .append("Calling UID ")
                            .append(callingUid)
                            .append(" is not Google Play services.")
                            .toString());
        }
    }

    @Override
    public final void onSuccess() {
        checkCallerIsGooglePlay();
        GoogleSignInHelper signInHelper = GoogleSignInHelper.getInstance(context);
        GoogleSignInAccount account = signInHelper.getSavedAccount();
        // Without a saved account, the default sign-in options are used.
        GoogleSignInOptions opts = GoogleSignInOptions.DEFAULT_SIGN_IN;
        if (account != null) {
            // With a saved account, its saved options are used for the sign-in API.
            opts = signInHelper.getSavedOptions();
        }
        GoogleApiClient.Builder builder =
                new GoogleApiClient.Builder(context);
        builder.addApi(AuthApis.SIGN_IN_API, opts);
        GoogleApiClient googleApiClient = builder.build();
        try {
            // If the blocking connect fails, nothing is revoked or cleared.
            if (googleApiClient.blockingConnect().isSuccess()) {
                if (account != null) {
                    AuthApis.SIGN_IN_CLIENT.revokeAccess(googleApiClient);
                } else {
                    googleApiClient.clearDefaultAccount();
                }
            }
        } finally {
            // Runs even when revokeAccess throws, so the client is always disconnected.
            googleApiClient.disconnect();
        }
    }

    @Override
    public final void onFailure() {
        checkCallerIsGooglePlay();
        Storage.getInstance(context).clear();
    }
}
