// Stands in for the ripple library's RippleView (com.andexert RippleEffect, lollipin's fork): a layout over which a tap
// spreads a circle of rv_color for rv_rippleDuration ms, from the tap (or the centre with rv_centered), then tells
// its RippleAnimationListener.
package com.andexert.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.elvedex.android.christmasgifts.R;

public class RippleView extends RelativeLayout {
    private final boolean centered;
    private final int duration;
    private final float ripplePadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RippleAnimationListener listener;
    private float x;
    private float y;
    /** 0 to 1 while a ripple spreads, -1 otherwise. */
    private float progress = -1;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a plain spreading circle is drawn. This stub reads neither the library's rv_type
        // choices, such as double ripple or rectangle, nor rv_zoom.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
        centered = a.getBoolean(R.styleable.RippleView_rv_centered, false);
        duration = a.getInteger(R.styleable.RippleView_rv_rippleDuration, 400);
        ripplePadding = a.getDimension(R.styleable.RippleView_rv_ripplePadding, 0);
        paint.setColor(a.getColor(R.styleable.RippleView_rv_color, Color.WHITE));
        // Alpha is fixed at 90 whatever the layout sets, unlike the library, which reads it from
        // rv_alpha.
        paint.setAlpha(90);
        a.recycle();
        setWillNotDraw(false);
    }

    public void setRippleAnimationListener(RippleAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event.getActionMasked() == MotionEvent.ACTION_UP && progress < 0) {
            x = centered ? getWidth() / 2f : event.getX();
            y = centered ? getHeight() / 2f : event.getY();
            ValueAnimator ripple = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
            ripple.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            ripple.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    progress = -1;
                    invalidate();
                    if (listener != null) {
                        listener.onRippleAnimationEnd();
                    }
                }
            });
            ripple.start();
        }
        return isEnabled();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (progress >= 0) {
            float radius = (Math.max(getWidth(), getHeight()) / 2f - ripplePadding) * progress;
            canvas.drawCircle(x, y, Math.max(radius, 0), paint);
        }
    }
}
