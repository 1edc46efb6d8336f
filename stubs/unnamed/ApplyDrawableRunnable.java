// Stand-in for the mobile ads SDK's step that shows an overlay's background image (play-services-ads is not served).
package unnamed;

import android.graphics.drawable.Drawable;

public final class ApplyDrawableRunnable implements Runnable {
    public final BitmapLoader loader;
    public final Drawable drawable;

    public ApplyDrawableRunnable(BitmapLoader loader, Drawable drawable) {
        this.loader = loader;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        loader.holder.activity.getWindow().setBackgroundDrawable(drawable);
    }
}
