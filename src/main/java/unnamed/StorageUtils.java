/*
 * Gives access to the public folders of shared storage, checking first that the storage is
 * mounted.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the shared storage.
 */
public class StorageUtils {

    /**
     * @return the public folder of this type (Environment.DIRECTORY_...), made when asked, or null
     *         when the shared storage is not available
     */
    public static File getPublicDirectory(String type, boolean create) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File directory = Environment.getExternalStoragePublicDirectory(type);
        // Without create, a folder that does not exist is still returned. With create, a failed
        // mkdirs gives null.
        if (create && !directory.exists() && !directory.mkdirs()) {
            return null;
        }
        return directory;
    }
}
