/*
 * Holds a Drive client and builds the system document-picker intent used to choose a file to open.
 */
package unnamed;

import android.content.Intent;

import com.google.api.services.drive.Drive;

/**
 * The signed-in Drive account of the backup screen.
 */
public class DriveService {
    public final Drive drive;

    public DriveService(Drive drive) {
        this.drive = drive;
    }

    /**
     * An intent that lets the user open a file of these types.
     */
    public Intent createFileIntent(String mimeType, String[] extraMimeTypes) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        // With extra types, setType gives the main type and EXTRA_MIME_TYPES the full list the
        // picker may offer. With null, only mimeType applies.
        if (extraMimeTypes != null) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes);
        }
        return intent;
    }
}
