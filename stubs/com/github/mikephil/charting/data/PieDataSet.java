// Stands in for MPAndroidChart 3.0's PieDataSet: the slices of a pie chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** The gap between slices, in dp. */
    public void setSliceSpace(float space) {
        // Stored raw; MPAndroidChart clamps to 0–20 dp, then converts.
        sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }
}
