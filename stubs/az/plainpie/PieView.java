// Stands in for PlainPie's PieView: a ring filled to a percentage around an inner disc that shows the percentage.
package az.plainpie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int innerBackgroundColor = Color.DKGRAY;
    private int percentageBackgroundColor = Color.BLUE;
    private float percentage;

    /**
     * Only View receives the attributes. This stub reads none of PlainPie's own XML attributes,
     * such as percentage or inner_pie_padding, which the library applies.
     */
    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInnerBackgroundColor(int color) {
        innerBackgroundColor = color;
        invalidate();
    }

    public void setPercentageBackgroundColor(int color) {
        percentageBackgroundColor = color;
        invalidate();
    }

    /** 0 to 100. */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(percentageBackgroundColor);
        float sweep = Math.max(0f, Math.min(percentage, 100f)) * 3.6f;
        canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), 270f, sweep, true, paint);
        paint.setColor(innerBackgroundColor);
        canvas.drawCircle(cx, cy, radius * 0.8f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius * 0.5f);
        canvas.drawText(Math.round(percentage) + "%", cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
