// Stands in for Google sign-in's GoogleSignInAccount: the account a sign-in gives (this stand-in's sign-in gives none).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.List;

import unnamed.GoogleSignInAccountCreator;

public class GoogleSignInAccount {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new GoogleSignInAccountCreator();

    private final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    /** An account as Google Play services hands it over; this stand-in keeps its e-mail address. */
    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, List<Scope> grantedScopes,
            String givenName, String familyName) {
        this(email);
    }

    public String getEmail() {
        return email;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }
}
