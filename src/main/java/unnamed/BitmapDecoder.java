/*
 * Loads an image file at reduced resolution. A bounds-only pass reads the picture's size, then the
 * sample size doubles while both halved sides still cover the requested size, and a second pass
 * decodes at that size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Decodes pictures no larger than they are shown, in steps of a power of two.
 */
public class BitmapDecoder {

    /**
     * @return the picture at the smallest size still at least width x height, or null when the file
     *         is missing or not a picture
     */
    public static Bitmap decodeFile(File file, int width, int height) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled. For a file that is
        // not a picture they stay -1, so the loop does not run.
        decode(file, options);
        int sampleSize = 1;
        // For a 4000x3000 picture shown at 900x600: 2 gives 2000x1500 and 4 gives 1000x750, but 8
        // would give 500x375, which is too small, so 4 is used.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return decode(file, options);
    }

    public static Bitmap decode(File file, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            AppLog.warn("BitmapDecoder", "Unable to read " + file);
            return null;
        }
    }
}
