// Stands in for Play-services' Credentials API HintRequest: asks the picker for a sign-in hint.
package com.google.android.gms.auth.api.credentials;

/**
 * Unlike the library's HintRequest, this stub is not Parcelable, so it cannot be put in an Intent
 * or Parcel.
 */
public class HintRequest {
    public final int versionCode;
    public final CredentialPickerConfig hintPickerConfig;
    public final boolean emailAddressIdentifierSupported;
    public final boolean phoneNumberIdentifierSupported;
    public final String[] accountTypes;
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String idTokenNonce;

    public HintRequest(int versionCode, CredentialPickerConfig hintPickerConfig, boolean emailAddressIdentifierSupported,
            boolean phoneNumberIdentifierSupported, String[] accountTypes, boolean idTokenRequested,
            String serverClientId, String idTokenNonce) {
        this.versionCode = versionCode;
        this.hintPickerConfig = hintPickerConfig;
        this.emailAddressIdentifierSupported = emailAddressIdentifierSupported;
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
        this.accountTypes = accountTypes;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.idTokenNonce = idTokenNonce;
    }
}
