// Stands in for Google sign-in's GoogleSignInOptions: what a sign-in asks for (e-mail address, scopes).
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SafeParcelReader;

public final class GoogleSignInOptions {
    /**
     * Unlike Play services, whose DEFAULT_SIGN_IN requests the openid and profile scopes, this
     * default asks for no scope at all.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, new ArrayList<Scope>());

    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = SafeParcelReader.fieldCreator(2,
            (parcel, header) -> SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR),
            GoogleSignInOptions::fromScopes, GoogleSignInOptions[]::new);

    /** The scope that asks for the e-mail address. */
    private static final String EMAIL = "email";

    final boolean emailRequested;
    final List<Scope> scopes;

    private GoogleSignInOptions(boolean emailRequested, List<Scope> scopes) {
        this.emailRequested = emailRequested;
        this.scopes = scopes;
    }

    private static GoogleSignInOptions fromScopes(List<Scope> scopes) {
        List<Scope> others = scopes == null ? new ArrayList<Scope>() : scopes;
        boolean emailRequested = others.removeIf(scope -> EMAIL.equals(scope.getScopeUri()));
        return new GoogleSignInOptions(emailRequested, others);
    }

    /** The scopes asked for, the e-mail address's among them when it is requested. */
    public ArrayList<Scope> getScopes() {
        ArrayList<Scope> all = new ArrayList<Scope>(scopes);
        if (emailRequested) {
            all.add(new Scope(EMAIL));
        }
        return all;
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
