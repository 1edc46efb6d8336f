/*
 * Binder interface with one sign-in call that takes a SignInCallback and GoogleSignInOptions.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface SignInService extends IInterface {
  void signIn(SignInCallback client, GoogleSignInOptions options);
}
