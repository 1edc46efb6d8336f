// Stands in for Play-services' Credentials API IdToken (its fields are not kept here).
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

import unnamed.SafeParcelReader;

public class IdToken {
    public static final Parcelable.Creator<IdToken> CREATOR = SafeParcelReader.objectCreator(IdToken::new, IdToken[]::new);
}
