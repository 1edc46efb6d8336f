// Stands in for the Dropbox SDK's UploadBuilder: stores an upload in the Dropbox stand-in's folder.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadBuilder {
    private final DbxClientV2 client;
    private final File file;

    UploadBuilder(DbxClientV2 client, File file) {
        this.client = client;
        this.file = file;
    }

    /** OVERWRITE, the only mode, stores the file under its path. */
    public UploadBuilder withMode(WriteMode mode) {
        return this;
    }

    /**
     * Returns nothing here, while the Dropbox SDK's uploadFrom returns the metadata of the stored
     * file.
     */
    public void uploadFrom(InputStream in) throws DbxException, IOException {
        client.checkAccess();
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
    }
}
