// Stands in for MPAndroidChart 3.0's XAxis: the axis under a bar chart, its labels turned by an angle.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    private float labelRotationAngle;

    /** BOTTOM, the one position that there is. */
    public void setPosition(XAxisPosition position) {
    }

    /** In degrees, clockwise. */
    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }
}
