// Stands in for MPAndroidChart 3.0's AxisBase: an axis line, its grid lines and labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private IAxisValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** With granularity, labels fall on whole values only. */
    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Without a formatter of its own, a label shows its value with at most one decimal. */
    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new IAxisValueFormatter() {
                private final DecimalFormat format = new DecimalFormat("###,###,##0.#");

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return format.format(value);
                }
            };
        }
        return valueFormatter;
    }

    /** The values labelled between min and max: labelCount of them, evenly apart (whole and distinct with granularity). */
    public List<Float> getLabelValues(float min, float max) {
        List<Float> values = new ArrayList<Float>();
        for (int i = 0; i < labelCount; i++) {
            // Even steps from min to max, not MPAndroidChart's rounded interval. With min 0, max 3
            // and granularity, 0, 0.6, 1.2, 1.8, 2.4 and 3 round to 0, 1, 1, 2, 2 and 3, and the
            // repeats are dropped, leaving 0, 1, 2 and 3.
            float value = labelCount == 1 ? min : min + i * (max - min) / (labelCount - 1);
            if (granularityEnabled) {
                value = Math.round(value);
            }
            if (!values.contains(value)) {
                values.add(value);
            }
        }
        return values;
    }
}
