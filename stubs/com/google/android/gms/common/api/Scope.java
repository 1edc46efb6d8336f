// Stands in for Play-services' Scope: an OAuth 2.0 scope that a sign-in asks for.
package com.google.android.gms.common.api;

import android.os.Parcelable;

import unnamed.SafeParcelReader;

/**
 * Unlike Play services, equals here ignores the URI.
 */
public final class Scope {
    public static final Parcelable.Creator<Scope> CREATOR =
            SafeParcelReader.fieldCreator(2, SafeParcelReader::createString, Scope::new, Scope[]::new);

    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }
}
