// Stands in for Google sign-in's GoogleSignInClient: makes the Intent that starts a sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public class GoogleSignInClient {
    /** The action of the Intent; no activity of this device answers it, as it has no Google account service. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** Asks for the options' e-mail address and scopes. */
    public Intent getSignInIntent() {
        ArrayList<String> scopes = new ArrayList<String>();
        for (Scope scope : options.scopes) {
            scopes.add(scope.getScopeUri());
        }
        return new Intent(ACTION_SIGN_IN)
                .putExtra("email", options.emailRequested)
                .putStringArrayListExtra("scopes", scopes);
    }
}
