/*
 * Draws a face made of a filled circle, two eye dots and a smile arc, rotated by angle around the
 * center of the content area. startAnimation drives angle from 0 to 360 degrees in a loop and
 * redraws on each frame. stopAnimation and detaching cancel it and set the face upright again.
 */
package cw;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A smiling face that spins while something is loading.
 */
public class SmileyLoadingView extends View {
    public final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint featurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF smileBounds = new RectF();
    public ValueAnimator animator;
    public float angle;

    public SmileyLoadingView(Context context) {
        this(context, null);
    }

    public SmileyLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        facePaint.setColor(Color.parseColor("#FAC70E"));
        featurePaint.setColor(Color.parseColor("#5D4037"));
        featurePaint.setStyle(Paint.Style.STROKE);
        featurePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startAnimation() {
        // Created once and reused; the isStarted check keeps a second call from restarting a turn
        // in progress.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 360f);
            // One full turn every 1200 ms, repeated without end at a constant speed.
            animator.setDuration(1200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    angle = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // Reset so the face is drawn upright after stopping.
        angle = 0f;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the endless animator so it no longer invalidates a detached view.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn before layout or when the padding leaves no room.
        if (size <= 0) {
            return;
        }
        float radius = size / 2f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // save and restore keep the rotation to this face.
        canvas.save();
        canvas.rotate(angle, cx, cy);
        canvas.drawCircle(cx, cy, radius, facePaint);
        // Round caps at this width make the points into round eyes: in a 96 by 96 view without
        // padding the radius is 48, the eyes sit at (32, 36) and (64, 36) with width 6, and the
        // smile box spans 24 to 72.
        featurePaint.setStrokeWidth(radius / 8f);
        canvas.drawPoint(cx - radius / 3f, cy - radius / 4f, featurePaint);
        canvas.drawPoint(cx + radius / 3f, cy - radius / 4f, featurePaint);
        smileBounds.set(cx - radius / 2f, cy - radius / 2f, cx + radius / 2f, cy + radius / 2f);
        // Angles run clockwise from three o'clock, so 20 to 160 degrees is the lower part of the
        // circle, a smile.
        canvas.drawArc(smileBounds, 20f, 140f, false, featurePaint);
        canvas.restore();
    }
}
