/*
 * Holds a Google sign-in account and its status, returning each exactly as given. The constructor
 * does not check for null, so either value may be null.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInResult implements SignInResultApi
{
    public Status status;
    public GoogleSignInAccount account;

    public SignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public GoogleSignInAccount getSignInAccount() {
        return this.account;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }
}
