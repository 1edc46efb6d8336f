// Stands in for the Dropbox SDK's DbxException: a request that the Dropbox stand-in refused or could not carry out.
package unnamed;

import java.io.IOException;

/**
 * Extends IOException here, while the Dropbox SDK's DbxException extends Exception.
 */
public class DbxException extends IOException {
    public DbxException(String message) {
        super(message);
    }
}
