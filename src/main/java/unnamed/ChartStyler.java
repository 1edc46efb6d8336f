/*
 * Applies one shared look to any chart passed in: the description is cleared and the legend font
 * comes from TextStyler.
 */
package unnamed;

import android.content.Context;

import com.github.mikephil.charting.charts.Chart;

/**
 * The look shared by the app's charts: no description, and the app's font in the legend.
 */
public class ChartStyler {

    public static void apply(Context context, Chart chart) {
        chart.setDescription(null);
        chart.getLegend().setTypeface(new TextStyler(context).getTypeface(7));
    }
}
