// Stands in for MPAndroidChart 3.0's ViewPortHandler: the area of a chart that its data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;

    public void setChartDimens(float width, float height) {
        // Leaves the content rect as is; MPAndroidChart re-applies the offsets.
        chartWidth = width;
        chartHeight = height;
    }

    /** The content area is the chart less these offsets on each side. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }
}
