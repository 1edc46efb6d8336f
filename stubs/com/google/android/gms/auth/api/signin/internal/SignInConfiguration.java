// Stands in for Play-services sign-in's SignInConfiguration: the calling package with its sign-in options.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInConfiguration {
    public final String consumerPackageName;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String consumerPackageName, GoogleSignInOptions options) {
        this.consumerPackageName = consumerPackageName;
        this.options = options;
    }
}
