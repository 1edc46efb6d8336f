// Stands in for Google sign-in's GoogleSignInOptions: what a sign-in asks for (e-mail address, scopes).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, new ArrayList<Scope>());

    final boolean emailRequested;
    final List<Scope> scopes;

    private GoogleSignInOptions(boolean emailRequested, List<Scope> scopes) {
        this.emailRequested = emailRequested;
        this.scopes = scopes;
    }

    public static final class Builder {
        private boolean emailRequested;
        private final List<Scope> scopes;

        public Builder(GoogleSignInOptions options) {
            emailRequested = options.emailRequested;
            scopes = new ArrayList<Scope>(options.scopes);
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(emailRequested, new ArrayList<Scope>(scopes));
        }
    }
}
