/*
 * Encodes a bitmap as PNG and stores the bytes on the holder's creative, in a new
 * SerializedMessage labelled image/png and typed as a creative.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapCompressTask implements Runnable {
    public final AdHolder holder;
    public final Bitmap bitmap;

    public BitmapCompressTask(AdHolder holder, Bitmap bitmap) {
        super();
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value 0 here.
        this.bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        // The bitmap is encoded before the lock is taken, so the lock covers only the four
        // assignments and code that reads under the same lock sees the whole message.
        synchronized(AdHolder.getLock(this.holder)) {
            AdHolder.getCreative(this.holder).message = new SerializedMessage();
            AdHolder.getCreative(this.holder).message.payload = stream.toByteArray();
            AdHolder.getCreative(this.holder).message.label = "image/png";
            AdHolder.getCreative(this.holder).message.nested = ContentType.TYPE_CREATIVE;
        }
    }
}
