// Stands in for the Dropbox SDK's client (DbxClientV2) and Dropbox's server: the account's files are kept in a
// folder of the app, and a request is served only with the token that the last authentication gave.
package unnamed;

import android.content.Context;

import java.io.File;

public class DbxClientV2 {
    private final File root;
    private final String accessToken;

    public DbxClientV2(Context context, String accessToken) {
        this.root = folder(context);
        this.accessToken = accessToken;
    }

    /** The folder that keeps the account's files. */
    static File folder(Context context) {
        return new File(context.getFilesDir(), "dropbox");
    }

    /** The account's file requests. */
    public DbxClientV2 files() {
        return this;
    }

    /** An upload to the given path of the account ("/name"). */
    public UploadBuilder upload(String path) {
        return new UploadBuilder(this, new File(root, path));
    }

    void checkAccess() throws DbxException {
        if (accessToken == null || !accessToken.equals(DropboxAuth.getAccessToken())) {
            throw new DbxException("Invalid access token");
        }
    }
}
