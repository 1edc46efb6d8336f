// Stands in for Play-services auth's TokenData: an OAuth token with its expiry and granted scopes.
package com.google.android.gms.auth;

import java.util.List;

/**
 * Unlike the library's TokenData, this stub is not Parcelable and has no CREATOR.
 */
public class TokenData {
    public final int versionCode;
    public final String token;
    public final Long expirationTimeSecs;
    public final boolean isCached;
    public final boolean isSnowballed;
    public final List<String> grantedScopes;
    public final String scopeData;

    public TokenData(int versionCode, String token, Long expirationTimeSecs, boolean isCached, boolean isSnowballed,
            List<String> grantedScopes, String scopeData) {
        this.versionCode = versionCode;
        this.token = token;
        this.expirationTimeSecs = expirationTimeSecs;
        this.isCached = isCached;
        this.isSnowballed = isSnowballed;
        this.grantedScopes = grantedScopes;
        this.scopeData = scopeData;
    }
}
