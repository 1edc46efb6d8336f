/*
 * Image view for a gift's picture that tracks the file, a cached JPEG thumbnail and a modified
 * flag. setImage shows a stored picture and leaves it unmodified, while setImagePathName and clear
 * mark it modified and drop the thumbnail, so getThumb later rebuilds it from the file.
 * getImageBytes hands out either the thumbnail or the raw file bytes.
 */
package cw;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import unnamed.AppLog;
import unnamed.BitmapDecoder;

/**
 * The picture picked for a gift: the full-size file and a small thumbnail, and whether the user
 * changed it since it was set from the gift.
 */
public class PickedImageView extends BitmapImageView {
    public static final int THUMB_SIZE = 128;

    public interface Listener {
        void onImageLoadStart();

        void onImageLoadEnd();
    }

    public File imageFile;
    public byte[] thumb;
    public boolean modified;

    public PickedImageView(Context context) {
        super(context);
    }

    public PickedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PickedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDefaultImageRes(int resId) {
        setDefaultImageResId(resId);
    }

    public void showDefaultImage() {
        setImageResource(defaultImageResId);
    }

    /**
     * The stored picture of a gift: its file and thumbnail, unchanged so far.
     */
    public void setImage(File file, byte[] thumb) {
        this.imageFile = file;
        this.thumb = thumb;
        this.modified = false;
        // Passes the thumbnail bytes to loadBytes with the default image resource as the fallback.
        loadBytes(thumb, defaultImageResId);
    }

    /**
     * A newly picked picture.
     */
    public void setImagePathName(String path) {
        imageFile = new File(path);
        // Dropping the old thumbnail makes getThumb rebuild it from the new file.
        thumb = null;
        modified = true;
        loadFile(imageFile);
    }

    public void clear() {
        imageFile = null;
        thumb = null;
        // A removal counts as a change, just like a new pick.
        modified = true;
        showDefaultImage();
    }

    public boolean isModified() {
        return modified;
    }

    public boolean hasImage() {
        // Also checks the disk, so a file deleted since it was set counts as no picture.
        return imageFile != null && imageFile.exists();
    }

    public File getFullSizeImageFile() {
        return imageFile;
    }

    /**
     * @return the JPEG thumbnail of the picture, null without a picture
     */
    public byte[] getThumb() {
        // Built once and cached; a thumbnail stored by setImage is returned as is even when its
        // file is gone. When decoding gives null, thumb stays null and the next call tries again.
        if (thumb == null && hasImage()) {
            Bitmap bitmap = BitmapDecoder.decodeFile(imageFile, THUMB_SIZE, THUMB_SIZE);
            if (bitmap != null) {
                // Scales so the longer side is at most 128 and never enlarges: 512x256 gives a
                // scale of 0.25 and 128x64, while 100x50 keeps a scale of 1; each side stays at
                // least 1 pixel.
                float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                thumb = out.toByteArray();
            }
        }
        return thumb;
    }

    /**
     * @param thumbnail true for the thumbnail, false for the bytes of the full-size file
     */
    public byte[] getImageBytes(boolean thumbnail) {
        if (thumbnail) {
            return getThumb();
        }
        if (!hasImage()) {
            return null;
        }
        // Sized from the file length, then filled in a loop because read may return fewer bytes
        // than asked; an IOException returns null after logging.
        byte[] bytes = new byte[(int) imageFile.length()];
        try (FileInputStream in = new FileInputStream(imageFile)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            AppLog.error("PickedImageView", "Unable to read " + imageFile, e);
            return null;
        }
        return bytes;
    }

    /**
     * @return the extension of the picture's file with its dot, e.g. ".jpg", or "" without one
     */
    public String getFilenameExtension() {
        if (imageFile == null) {
            return "";
        }
        String name = imageFile.getName();
        int dot = name.lastIndexOf('.');
        // Only the last dot counts: photo.tar.gz gives .gz.
        return dot >= 0 ? name.substring(dot) : "";
    }
}
