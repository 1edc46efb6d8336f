// Stands in for Google sign-in's GoogleSignInAccount: the account a sign-in gives (this stand-in's sign-in gives none).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public class GoogleSignInAccount {
    private final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }
}
