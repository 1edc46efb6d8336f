// Stands in for MPAndroidChart 3.0's Chart: a view that holds a chart's data and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T data;
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shown at the next draw (call invalidate()). */
    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** The callers give null, no description: this stand-in draws none. */
    public void setDescription(Description description) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewPortHandler.setChartDimens(getWidth(), getHeight());
        // Without data nothing is drawn, whereas MPAndroidChart shows its "No chart data
        // available." text.
        if (data != null) {
            drawChart(canvas);
        }
    }

    /** Draws the data; the legend and axes are the subclass's to place. */
    protected abstract void drawChart(Canvas canvas);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Sets the paint up for text of this size (dp), typeface and colour. */
    protected void textPaint(float sizeDp, Typeface typeface, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(sizeDp));
        paint.setTypeface(typeface);
        paint.setColor(color);
    }

    /** Draws the legend from the top-left corner, in rows of squares and labels; returns the height it took. */
    protected float drawLegend(Canvas canvas, List<String> labels, List<Integer> colors) {
        if (!legend.isEnabled() || labels.isEmpty()) {
            return 0;
        }
        textPaint(legend.getTextSize(), legend.getTypeface(), 0xff000000);
        float square = dp(8);
        float lineHeight = Math.max(square, paint.getFontSpacing());
        float left = getPaddingLeft();
        float x = left;
        float y = getPaddingTop();
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            float width = square + dp(4) + paint.measureText(label) + dp(10);
            if (x > left && x + width > getWidth() - getPaddingRight()) {
                x = left;
                y += lineHeight;
            }
            paint.setColor(colors.get(i));
            canvas.drawRect(x, y + (lineHeight - square) / 2, x + square, y + (lineHeight + square) / 2, paint);
            paint.setColor(0xff000000);
            canvas.drawText(label, x + square + dp(4), y + (lineHeight - paint.ascent() - paint.descent()) / 2, paint);
            x += width;
        }
        return y + lineHeight + dp(6) - getPaddingTop();
    }
}
