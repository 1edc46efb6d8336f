/*
 * Builds intents for picking an image from the gallery or taking a photo with the camera, and
 * resolves a picked content Uri to a file path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class ImagePickHelper {
    public static final String[] DATA_PROJECTION = new String[]{MediaStore.Images.Media.DATA};

    /**
     * Always asks for a 1:1 aspect ratio with scaling; the crop extra is added only when crop is
     * true.
     */
    public static Intent createPickImageIntent(boolean crop, boolean faceDetection) {
        Intent res = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        res.putExtra("aspectX", 1);
        res.putExtra("aspectY", 1);
        res.putExtra("scale", true);
        if (faceDetection) {
            // Set only when faceDetection is true, and then always with the value false; otherwise
            // the extra is left out.
            res.putExtra("noFaceDetection", !faceDetection);
        }
        if (crop) {
            res.putExtra("crop", "true");
        }
        return res;
    }

    public static Intent createCameraIntent(Context context, File photoFile) {
        Intent res = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns null when no installed activity can handle image capture.
        if (res.resolveActivity(context.getPackageManager()) != null) {
            if (photoFile != null) {
                // The authority is the app's package name plus ".fileprovider", so a provider with
                // that authority must be declared.
                Uri photoURI = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider",
                        photoFile);
                res.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
            return res;
        } else {
            return null;
        }
    }

    public static String getImagePath(ContentResolver resolver, Uri imageUri) {
        String imagePath = null;
        Cursor cursor = resolver.query(imageUri, DATA_PROJECTION, null, null, null);
        // Only the first row is read; if the query gives no rows, the path stays null.
        if (cursor.moveToNext()) {
            imagePath = cursor.getString(0);
        }
        cursor.close();
        Log.d("ImagePickHelper", "Image path from URI " + (imagePath != null ? imagePath : "NULL"));
        return imagePath;
    }

}
