// Stands in for Play-services sign-in's ISignInCallbacks: told the outcome of a sign-in, sign-out or revoke.
package unnamed;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallback extends IInterface {
    void onSignInResult(GoogleSignInAccount account, Status status);

    void onSignOutResult(Status status);

    void onRevokeAccessResult(Status status);
}
