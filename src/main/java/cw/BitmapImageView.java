/*
 * Shows an image decoded off the main thread from a file or a byte array. When there is nothing to
 * show it falls back to a default drawable resource, and it can wrap the result in a circular
 * drawable. loadFile and loadBytes hand an ImageSource to a DecodeTask. The task sizes its decode
 * to the view's measured dimensions, decodes in the background, and in onPostExecute passes the
 * bitmap to setImageBitmap if the view is still reachable. The overridden setImageBitmap and
 * setImageResource send null bitmaps to defaultImageResId and apply the circular flag, so decoded
 * and fallback images are treated alike.
 */
package cw;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.ref.WeakReference;

import unnamed.AppLog;
import unnamed.BitmapDecoder;
import unnamed.CircleBitmapDrawable;
import unnamed.DrawableIds;
import unnamed.ImageStyleableIds;

/**
 * ImageView with 'smart' decoding
 */
public class BitmapImageView extends ImageView {

    /**
     * Resource shown when a decode yields null; every constructor resets it to
     * DrawableIds.missing_file.
     */
    public int defaultImageResId;
    public boolean circular;

    public BitmapImageView(Context context) {
        super(context);
        resetDefaults();
    }

    public BitmapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // resetDefaults must run before loadAttributes, so that the layout's circular value
        // overrides the false default.
        resetDefaults();
        loadAttributes(context, attrs, 0);
    }

    public final void resetDefaults() {
        defaultImageResId = DrawableIds.missing_file;
        circular = false;
    }

    public BitmapImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        resetDefaults();
        loadAttributes(context, attrs, defStyle);
    }

    public final void loadAttributes(Context context, AttributeSet attrs, int defStyle) {

        // The caller's defStyle goes in as the default style resource, with 0 as the theme
        // attribute.
        TypedArray array = context.obtainStyledAttributes(attrs, ImageStyleableIds.BitmapImageView, 0, defStyle);
        try {
            circular = array.getBoolean(ImageStyleableIds.BitmapImageView_biv_circular, false);
        } finally {
            array.recycle();
        }
    }

    public void setCircular(boolean circular) {
    }

    public void loadFile(File imageFile) {
        AppLog.debug("BitmapImageView", "Load image " + (imageFile == null ? "NULL" : imageFile.getAbsolutePath()));
        // The image changes later, when the task delivers its result on the main thread.
        new DecodeTask(this).execute(new ImageSource(imageFile));
    }

    /**
     * This parameter is used only for null bytes; bytes that fail to decode fall back to the field
     * defaultImageResId instead.
     */
    public void loadBytes(byte[] bytes, int defaultImageResId) {
        if (bytes == null) {
            setImageResource(defaultImageResId);
            return;
        }
        new DecodeTask(this).execute(new ImageSource(bytes));
    }

    public void setDefaultImageResId(int defaultImageResId) {
        this.defaultImageResId = defaultImageResId;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {

        // A null bitmap, such as BitmapFactory returns for undecodable bytes, shows the default
        // resource instead.
        if (bitmap == null) {
            setImageResource(defaultImageResId);
            return;
        }
        if (circular) {
            setImageDrawable(new CircleBitmapDrawable(getContext().getResources(), bitmap));
            return;
        }
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageResource(int resId) {
        // Resource id 0 skips the circular wrapper and goes straight to the base class.
        if ((resId != 0) && circular) {
            setImageDrawable(new CircleBitmapDrawable(getContext().getResources(), resId));
            return;
        }
        super.setImageResource(resId);
    }

    public static class ImageSource {
        public File file;
        public byte[] bytes;

        public ImageSource(File file) {
            this.file = file;
        }

        public ImageSource(byte[] bytes) {
            this.bytes = bytes;
        }
    }

    public static class DecodeTask extends AsyncTask<ImageSource, Void, Bitmap> {

        /**
         * Fallback target size, used when the view has no measured size yet, for example before
         * its first layout.
         */
        public int width = 640, height = 480;
        /**
         * A weak reference, so a pending decode does not keep a discarded view alive.
         */
        public final WeakReference<ImageView> viewRef;

        public DecodeTask(ImageView view) {
            viewRef = new WeakReference<ImageView>(view);

            // Sizes are read when the task is created; a value of 0 means the view is not laid out
            // yet, so 640x480 is kept.
            int w = view.getMeasuredWidth();
            if (w > 0) width = w;
            int h = view.getMeasuredHeight();
            if (h > 0) height = h;

        }

        @Override
        public Bitmap doInBackground(ImageSource... params) {

            // Only the first source is used, and bytes take precedence over the file.
            ImageSource item = params[0];
            if (item.bytes != null) {
                // Byte arrays are decoded at full size, while files get the target width and
                // height.
                return BitmapFactory.decodeStream(new ByteArrayInputStream(item.bytes));
            }
            return BitmapDecoder.decodeFile(item.file, width, height);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            if (viewRef != null) {
                ImageView view = viewRef.get();
                // The view has been collected meanwhile, so the result is dropped.
                if (view != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        }
    }

}
