// Stands in for MPAndroidChart 3.0's PieChart: draws a pie of the data set's slices, their values and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private Typeface entryLabelTypeface;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The hole is a white disc at half the radius, which the values then sit around. */
    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Slices are always drawn whole and the hole painted over them. */
    public void setDrawSlicesUnderHole(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        List<String> labels = new ArrayList<String>();
        List<Integer> colors = new ArrayList<Integer>();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
            total += Math.max(set.getEntryForIndex(i).getValue(), 0);
        }
        float top = getPaddingTop() + drawLegend(canvas, labels, colors);
        viewPortHandler.restrainViewPort(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
        RectF area = viewPortHandler.getContentRect();
        if (total <= 0 || area.width() <= 0 || area.height() <= 0) {
            return;
        }
        float radius = Math.min(area.width(), area.height()) / 2;
        float cx = area.centerX();
        float cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);

        float[] middles = new float[set.getEntryCount()];
        float angle = 270f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.max(set.getEntryForIndex(i).getValue(), 0) / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2, Math.max(sweep - gap, 0), true, paint);
            middles[i] = angle + sweep / 2;
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            // No translucent ring is drawn around the hole, unlike MPAndroidChart's default ring
            // at 55% of the radius, and there is no centre text.
            canvas.drawCircle(cx, cy, radius / 2, paint);
        }

        float textRadius = drawHole ? radius * 0.75f : radius * 0.6f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            if (entry.getValue() <= 0) {
                continue;
            }
            double middle = Math.toRadians(middles[i]);
            float x = cx + (float) Math.cos(middle) * textRadius;
            float y = cy + (float) Math.sin(middle) * textRadius;
            if (set.isDrawValuesEnabled()) {
                textPaint(set.getValueTextSize(), set.getValueTypeface(), set.getValueTextColor());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getValue(), entry, 0, viewPortHandler), x, y, paint);
                y += paint.getFontSpacing();
            }
            if (drawEntryLabels && entry.getLabel() != null) {
                textPaint(entryLabelTextSize, entryLabelTypeface, entryLabelColor);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(entry.getLabel(), x, y, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
