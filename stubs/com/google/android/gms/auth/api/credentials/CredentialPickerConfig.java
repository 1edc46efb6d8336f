// Stands in for Play-services' Credentials API CredentialPickerConfig: how the picker shows (its fields are not kept here).
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

import unnamed.SafeParcelReader;

public class CredentialPickerConfig {
    public static final Parcelable.Creator<CredentialPickerConfig> CREATOR =
            SafeParcelReader.objectCreator(CredentialPickerConfig::new, CredentialPickerConfig[]::new);
}
