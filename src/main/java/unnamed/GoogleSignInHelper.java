/*
 * Process-wide singleton around the sign-in Storage that saves, clears and reads the signed-in
 * account and its options. Every method is synchronized, so access through the helper is
 * serialized.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;

public final class GoogleSignInHelper {

  public static GoogleSignInHelper instance;

  public static synchronized GoogleSignInHelper getOrCreateInstance(Context context) {
        if (instance == null) {
            instance = new GoogleSignInHelper(context);
        }
        return instance;
    }

    /**
     * Passes the application context, so the single instance is built from it rather than from the
     * caller's context; getOrCreateInstance uses whatever context it is given.
     */
    public static synchronized GoogleSignInHelper getInstance(Context context) {
        return getOrCreateInstance(context.getApplicationContext());
    }

    public final synchronized void saveAccount(GoogleSignInOptions options, GoogleSignInAccount account) {
        storage.save(account, options);
    }

    public final synchronized void signOut() {
        storage.clear();
    }

    public final synchronized GoogleSignInAccount getSavedAccount() {
        return storage.readSavedAccount();
    }

    public final synchronized GoogleSignInOptions getSavedOptions() {
        return storage.readSavedOptions();
    }

    public Storage storage;

  /**
   * The constructor reads the saved account and options once and discards the results.
   */
  public GoogleSignInHelper(final Context context) {
    storage = Storage.getInstance(context);
    storage.readSavedAccount();
    storage.readSavedOptions();
  }
}
