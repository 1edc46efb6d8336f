/*
 * Restyles the three charts of the statistics screen with ChartStyler once the parent has inflated
 * the layout and found the chart views; loading and binding data stay in the parent.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;

public class CurrentListChartsFragment extends CurrentListStatisticsFragment implements LoaderManager.LoaderCallbacks<Cursor>  {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView, which must already have assigned the three chart fields.
        ChartStyler.apply(getContext(), paidPriceChart);
        ChartStyler.apply(getContext(), countChart);
        ChartStyler.apply(getContext(), personPieChart);
        // Returns the parent's view unchanged, so the layout is the same as the statistics screen.
        return rootView;
    }
}
