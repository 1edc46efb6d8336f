// Stands in for MPAndroidChart 3.0's Legend: a row of coloured squares with the labels of a chart's sets or slices.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendPosition {
        ABOVE_CHART_LEFT
    }

    public enum LegendForm {
        SQUARE
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    /** The one position, form and orientation that there are: a row of squares above the chart, from the left. */
    public void setPosition(LegendPosition position) {
    }

    /**
     * The form is dropped here; MPAndroidChart's Legend stores it for drawing.
     */
    public void setForm(LegendForm form) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }
}
