// Stands in for Play-services sign-in's Storage: keeps the signed-in account and its options while the app runs.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class Storage {
    private static Storage instance;

    private GoogleSignInAccount account;
    private GoogleSignInOptions options;

    /**
     * Context is ignored: unlike Play services, nothing is written to shared preferences, so saves
     * die with the process.
     */
    public static synchronized Storage getInstance(Context context) {
        if (instance == null) {
            instance = new Storage();
        }
        return instance;
    }

    public synchronized void save(GoogleSignInAccount account, GoogleSignInOptions options) {
        this.account = account;
        this.options = options;
    }

    public synchronized void clear() {
        account = null;
        options = null;
    }

    public synchronized GoogleSignInAccount readSavedAccount() {
        return account;
    }

    public synchronized GoogleSignInOptions readSavedOptions() {
        return options;
    }
}
