// Stands in for the Dropbox SDK's Auth and the server's sign-in: authentication grants access at once and gives a token.
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class DropboxAuth {
    private static String accessToken;

    /** The token of the last authentication, or null before any. */
    public static String getAccessToken() {
        return accessToken;
    }

    /** The account owner grants the app access: the server hands out a new token. */
    public static void startAuthentication(Context context, String appKey) {
        // The Dropbox SDK instead opens a sign-in activity and hands out no token here.
        accessToken = appKey + "-" + UUID.randomUUID();
    }
}
