// Stands in for MPAndroidChart 3.0's ChartData: the data sets of a chart; its setters apply to every set.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> dataSets;

    @SafeVarargs
    public ChartData(T... dataSets) {
        this.dataSets = new ArrayList<T>(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public T getDataSetByIndex(int index) {
        // Out of range throws here; MPAndroidChart returns null.
        return dataSets.get(index);
    }

    public void setValueFormatter(IValueFormatter formatter) {
        // Null is passed on here, resetting each set's formatter; MPAndroidChart ignores null.
        for (T set : dataSets) {
            set.setValueFormatter(formatter);
        }
    }

    public void setValueTypeface(Typeface typeface) {
        for (T set : dataSets) {
            set.setValueTypeface(typeface);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) {
            set.setDrawValues(enabled);
        }
    }

    /** Whether a tap may highlight an entry; this stand-in's charts take no taps, so none is ever highlighted. */
    public void setHighlightEnabled(boolean enabled) {
    }
}
