// Stands in for MPAndroidChart 3.0's BarChart: draws each data set's bars, their values and the x axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart<BarData> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawValueAboveBar = true;
    private boolean fitBars;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Fits the x range to the bars' edges, instead of half a unit beyond the outer bars' centres. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        List<String> labels = new ArrayList<String>();
        List<Integer> colors = new ArrayList<Integer>();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (BarDataSet set : data.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        float top = getPaddingTop() + drawLegend(canvas, labels, colors);
        if (xMin > xMax) {
            return;
        }
        // Room above the highest bar for its value
        float yTop = yMax + Math.max(yMax - yMin, 1f) * 0.1f;

        XAxis xAxis = getXAxis();
        List<Float> xLabels = xAxis.getLabelValues(xMin, xMax);
        float bottom = getPaddingBottom();
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            textPaint(xAxis.getTextSize(), xAxis.getTypeface(), Color.BLACK);
            double angle = Math.toRadians(xAxis.getLabelRotationAngle());
            float widest = widest(xAxis, xLabels);
            bottom += dp(4) + paint.getFontSpacing() * Math.abs(Math.cos(angle)) + widest * Math.abs(Math.sin(angle));
        }
        float left = getPaddingLeft() + axisWidth(axisLeft, yMin, yTop);
        float right = getPaddingRight() + axisWidth(axisRight, yMin, yTop);
        // Both axes leave room only at the sides and bottom, and the x axis is always drawn below
        // the bars, whereas MPAndroidChart's XAxis is placed at the top by default. The chart also
        // takes no touch, so there is no highlight, drag or zoom as in MPAndroidChart's BarChart.
        viewPortHandler.restrainViewPort(left, top, right, bottom);
        RectF area = viewPortHandler.getContentRect();
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(area, paint);
        }

        float half = fitBars ? data.getBarWidth() / 2 : 0.5f;
        float xScale = area.width() / (xMax - xMin + 2 * half);
        float xOrigin = area.left - (xMin - half) * xScale;
        float yScale = area.height() / (yTop - yMin);
        float yOrigin = area.bottom + yMin * yScale;

        // Labels fall at labelCount even steps from the bottom to the padded top, not at the
        // rounded steps MPAndroidChart picks: with bars from 0 to 10, yTop is 11, and the default
        // count of 6 gives 0, 2.2, 4.4, 6.6, 8.8 and 11.
        drawYAxis(canvas, axisLeft, area, area.left, Paint.Align.RIGHT, yMin, yTop, yOrigin, yScale);
        drawYAxis(canvas, axisRight, area, area.right, Paint.Align.LEFT, yMin, yTop, yOrigin, yScale);

        float barHalf = data.getBarWidth() / 2 * xScale;
        List<BarDataSet> sets = data.getDataSets();
        for (BarDataSet set : sets) {
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float x = xOrigin + entry.getX() * xScale;
                float y = yOrigin - entry.getY() * yScale;
                paint.setColor(set.getColor(i));
                canvas.drawRect(x - barHalf, Math.min(y, yOrigin), x + barHalf, Math.max(y, yOrigin), paint);
            }
        }
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            textPaint(set.getValueTextSize(), set.getValueTypeface(), set.getValueTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float y = yOrigin - entry.getY() * yScale;
                float baseline = drawValueAboveBar ? y - dp(4) : y - paint.ascent() + dp(2);
                String text = set.getValueFormatter().getFormattedValue(entry.getY(), entry, s, viewPortHandler);
                canvas.drawText(text, xOrigin + entry.getX() * xScale, baseline, paint);
            }
        }

        if (xAxis.isEnabled()) {
            paint.setColor(Color.GRAY);
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(area.left, area.bottom, area.right, area.bottom, paint);
            }
            for (float value : xLabels) {
                float x = xOrigin + value * xScale;
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(x, area.top, x, area.bottom, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    textPaint(xAxis.getTextSize(), xAxis.getTypeface(), Color.BLACK);
                    paint.setTextAlign(Paint.Align.CENTER);
                    float y = area.bottom + dp(4) + paint.getFontSpacing() / 2;
                    canvas.save();
                    canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value, xAxis), x, y - (paint.ascent() + paint.descent()) / 2, paint);
                    canvas.restore();
                }
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private float widest(AxisBase axis, List<Float> values) {
        float widest = 0;
        for (float value : values) {
            widest = Math.max(widest, paint.measureText(axis.getValueFormatter().getFormattedValue(value, axis)));
        }
        return widest;
    }

    /** The room that a value axis's labels take beside the bars. */
    private float axisWidth(YAxis axis, float min, float max) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0;
        }
        textPaint(axis.getTextSize(), axis.getTypeface(), Color.BLACK);
        return widest(axis, axis.getLabelValues(min, max)) + dp(6);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF area, float x, Paint.Align align, float min, float max, float yOrigin, float yScale) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setColor(Color.GRAY);
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(x, area.top, x, area.bottom, paint);
        }
        for (float value : axis.getLabelValues(min, max)) {
            float y = yOrigin - value * yScale;
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(area.left, y, area.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                textPaint(axis.getTextSize(), axis.getTypeface(), Color.BLACK);
                paint.setTextAlign(align);
                float offset = align == Paint.Align.RIGHT ? -dp(3) : dp(3);
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), x + offset, y - (paint.ascent() + paint.descent()) / 2, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }
}
