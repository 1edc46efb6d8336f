// Stands in for Play-services sign-in's GoogleSignInOptionsExtensionParcelable: an extension of the sign-in options, by type.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

public class GoogleSignInOptionsExtensionParcelable {
    public final int versionCode;
    public final int type;
    public final Bundle bundle;

    public GoogleSignInOptionsExtensionParcelable(int versionCode, int type, Bundle bundle) {
        this.versionCode = versionCode;
        this.type = type;
        this.bundle = bundle;
    }
}
