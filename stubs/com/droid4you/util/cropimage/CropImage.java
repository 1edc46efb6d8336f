// Stands in for the cropimage library's CropImage activity: crops the picture in "image-path" to the middle part of the
// "aspectX":"aspectY" shape, scales it to "outputX" x "outputY" when "scale" is set, and writes it to "outputPath"
// (or back over the picture) as a JPEG. No face is looked for ("noFaceDetection"): the crop is always centred.
package com.droid4you.util.cropimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String source = extras == null ? null : extras.getString("image-path");
        // Ends at once with no screen: the library's CropImage shows the picture and lets the user
        // move the crop box, while this stub crops the centre and returns.
        setResult(source != null && crop(source, extras) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try {
            InputStream in = new FileInputStream(path);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private boolean crop(String source, Bundle extras) {
        int outputX = extras.getInt("outputX");
        int outputY = extras.getInt("outputY");
        // Decode no larger than needed: halve while the picture stays at least twice the output
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        int sample = 1;
        while (outputX > 0 && outputY > 0 && options.outWidth / (sample * 2) >= outputX && options.outHeight / (sample * 2) >= outputY) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap picture = decode(source, options);
        if (picture == null) {
            return false;
        }

        int width = picture.getWidth();
        int height = picture.getHeight();
        int aspectX = extras.getInt("aspectX");
        int aspectY = extras.getInt("aspectY");
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
        if (extras.getBoolean("scale") && outputX > 0 && outputY > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
        }

        String output = extras.getString("outputPath", source);
        try {
            OutputStream out = new FileOutputStream(output);
            try {
                return cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
