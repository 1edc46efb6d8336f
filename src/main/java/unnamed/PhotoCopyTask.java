/*
 * Copies a picture on a background thread and then calls the listener on the main thread.
 * doInBackground decodes the source within the size limits in Params, scales it down further if
 * needed and writes it as a JPEG to the destination. Only the first Params is used. The listener
 * is told in every case, whether the copy succeeded, was skipped or failed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Copies a picture in the background, shrunk to fit a maximum size, then tells its listener.
 */
public class PhotoCopyTask extends AsyncTask<PhotoCopyTask.Params, Void, Boolean> {

    public interface Listener {
        void onFinished();
    }

    public static class Params {
        public File src;
        public File dest;
        public int maxWidth = 640;
        public int maxHeight = 480;
        public boolean overwrite;

        public Params(File src, File dest) {
            this.src = src;
            this.dest = dest;
        }

        public void setMaxSize(int maxWidth, int maxHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        public void setOverwrite(boolean overwrite) {
            this.overwrite = overwrite;
        }
    }

    public Listener listener;

    public PhotoCopyTask(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Boolean doInBackground(Params... params) {
        Params param = params[0];
        // An existing destination counts as success unless overwrite is set, so nothing is
        // decoded.
        if (param.dest.exists() && !param.overwrite) {
            return true;
        }
        Bitmap bitmap = BitmapDecoder.decodeFile(param.src, param.maxWidth, param.maxHeight);
        if (bitmap == null) {
            AppLog.warn("PhotoCopyTask", "Unable to read " + param.src);
            return false;
        }
        // The scale is the tighter of the two ratios, capped at 1 so an image is never enlarged.
        // For example, 1280x720 into 640x480 gives min(0.5, 0.667) = 0.5, so the result is
        // 640x360.
        float scale = Math.min(1f, Math.min((float) param.maxWidth / bitmap.getWidth(), (float) param.maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        // If the folders cannot be made, opening the stream throws and the failure is logged
        // below.
        param.dest.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(param.dest)) {
            // The output is always JPEG at quality 90, whatever the source format or destination
            // name.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            AppLog.error("PhotoCopyTask", "Unable to write " + param.dest, e);
            return false;
        }
    }

    @Override
    public void onPostExecute(Boolean copied) {
        // The copied flag is not passed on, so the listener gets no result.
        listener.onFinished();
    }
}
