/*
 * Draws a bitmap clipped to an oval that fills the drawable's bounds. The constructor puts a
 * clamped BitmapShader on its own Paint, and onBoundsChange copies each new bounds into a RectF.
 * draw then fills that oval with the shader, so the bitmap shows only inside it. The intrinsic
 * size is the bitmap's pixel size, and the setters change the paint and mostly call
 * invalidateSelf.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

public class CircleBitmapDrawable extends BitmapDrawable {

    /**
     * Empty until the first onBoundsChange, so drawing earlier paints nothing.
     */
    public final RectF bounds;
    public final int height;
    public final Paint paint;
    public final int width;

    public CircleBitmapDrawable(Resources resources, int resourceId) {
        // The decoded bitmap must be non-null, because the main constructor reads its width and
        // height.
        this(resources, BitmapFactory.decodeResource(resources, resourceId));
    }

    public void draw(Canvas canvas) {
        // The shader has no local matrix, so bitmap pixels map one-to-one to canvas coordinates.
        // Any area beyond the bitmap repeats its edge pixels because of CLAMP.
        canvas.drawOval(this.bounds, this.paint);
    }

    public int getIntrinsicHeight() {
        return this.height;
    }

    public int getIntrinsicWidth() {
        return this.width;
    }

    public int getOpacity() {
        // The oval leaves the corners of the bounds transparent.
        return PixelFormat.TRANSLUCENT;
    }

    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.bounds.set(rect);
    }

    public void setAlpha(int alpha) {
        // Skips the redraw when the alpha is unchanged.
        if (this.paint.getAlpha() != alpha) {
            this.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    public void setAntiAlias(boolean isAntiAlias) {
        this.paint.setAntiAlias(isAntiAlias);
        invalidateSelf();
    }

    public void setColorFilter(ColorFilter filter) {
        this.paint.setColorFilter(filter);
    }

    public void setDither(boolean isDither) {
        this.paint.setDither(isDither);
        invalidateSelf();
    }

    public void setFilterBitmap(boolean isFilter) {
        this.paint.setFilterBitmap(isFilter);
        invalidateSelf();
    }

    public CircleBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
        this.bounds = new RectF();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}
