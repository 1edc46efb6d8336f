/*
 * Custom view that animates five dots by reposting a Runnable every 300 ms while attached, moving
 * which dot is lit and redrawing.
 */
package cw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots lit one after the other while the app starts.
 */
public class HorizontalDotsProgressBar extends View {
    public static final int DOTS = 5;
    public static final long STEP_MILLIS = 300;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int litDot;

    public final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Wraps back to the first dot after the fifth: 4 goes to 0.
            litDot = (litDot + 1) % DOTS;
            invalidate();
            postDelayed(this, STEP_MILLIS);
        }
    };

    public HorizontalDotsProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(step, STEP_MILLIS);
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing the callback ends the self-reposting loop so it does not keep running after
        // detach.
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each dot gets an equal slot: with width 500 and height 40 the slot is 100, the dots sit
        // at 50, 150 … 450 with radius 10, and the lit one is white at radius 14.
        float slot = (float) getWidth() / DOTS;
        float radius = Math.min(slot, getHeight()) / 4f;
        for (int i = 0; i < DOTS; i++) {
            paint.setColor(i == litDot ? Color.WHITE : Color.argb(110, 255, 255, 255));
            canvas.drawCircle(slot * i + slot / 2f, getHeight() / 2f, i == litDot ? radius * 1.4f : radius, paint);
        }
    }
}
