// Stands in for the Dropbox SDK's DbxException: a request that the Dropbox stand-in refused or could not carry out.
package unnamed;

import java.io.IOException;

public class DropboxException extends IOException {
    public DropboxException(String message) {
        super(message);
    }
}
