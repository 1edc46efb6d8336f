/*
 * Shows per-list statistics in five bar charts fed by four loaders, each reading its own stats URI
 * with no filter or order. onResume goes through toggleLoaders, which creates all four loaders the
 * first time and restarts them on later resumes. onLoadFinished routes each cursor by loader id,
 * and the per-person cursor fills two charts. Every chart is given the cursor's full row count,
 * where the per-person page passes a fixed 5.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.StatsProvider;

import java.text.NumberFormat;

/**
 * The statistics page per list: for every list, the total paid, the gift count, the gifts and cost
 * per person, and the average gift price, one bar chart each.
 */
public class PerListStatisticsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public BarChart totalChart;
    public BarChart countChart;
    public BarChart giftsPerPersonChart;
    public BarChart costPerPersonChart;
    public BarChart averagePriceChart;

    /**
     * These ids share one loader manager, so they must all differ. Any other id makes
     * onCreateLoader return null.
     */
    private static final int LOADER_TOTAL = 0xd35b;
    private static final int LOADER_COUNT = 0xd35c;
    private static final int LOADER_PER_PERSON = 0xd35d;
    private static final int LOADER_AVERAGE_PRICE = 0xd35e;

    public void toggleLoaders(boolean restart) {
        // The same call is made for all four ids, so the charts always refresh together.
        for (int id : new int[]{LOADER_TOTAL, LOADER_COUNT, LOADER_PER_PERSON, LOADER_AVERAGE_PRICE}) {
            if (!restart) {
                getLoaderManager().initLoader(id, null, this);
            } else {
                getLoaderManager().restartLoader(id, null, this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The total loader is checked on behalf of all four, since toggleLoaders always handles
        // them together.
        toggleLoaders(getLoaderManager().getLoader(LOADER_TOTAL) != null);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri uri;
        switch (id) {
            case LOADER_TOTAL:
                uri = StatsProvider.overallTotalsUri;
                break;
            case LOADER_COUNT:
                uri = StatsProvider.overallCountsUri;
                break;
            case LOADER_PER_PERSON:
                uri = StatsProvider.overallGiftsPerPersonUri;
                break;
            case LOADER_AVERAGE_PRICE:
                uri = StatsProvider.overallAveragePriceUri;
                break;
            default:
                return null;
        }
        // With no projection or order, the provider decides the columns and the row order. Labels
        // are read from index 0 and values from 1 or 2.
        return new CursorLoader(getActivity(), uri, null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case LOADER_TOTAL:
                AppHelper.populateBarChart(getContext(), totalChart, data, 0, 1, data.getCount());
                break;
            case LOADER_COUNT:
                AppHelper.populateBarChart(getContext(), countChart, data, 0, 1, data.getCount());
                // showIntegers must run after the chart is populated, since it only acts on a
                // chart that already holds data.
                showIntegers(countChart);
                break;
            case LOADER_PER_PERSON:
                AppHelper.populateBarChart(getContext(), giftsPerPersonChart, data, 0, 1, data.getCount());
                // The cost per person is the second value of the same rows.
                data.moveToPosition(-1);
                // After the rewind, the second chart reads every row again, whatever position the
                // first call left the cursor at.
                AppHelper.populateBarChart(getContext(), costPerPersonChart, data, 0, 2, data.getCount());
                break;
            case LOADER_AVERAGE_PRICE:
                AppHelper.populateBarChart(getContext(), averagePriceChart, data, 0, 1, data.getCount());
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.statistics_perlist_fragment, container, false);

        totalChart = view.findViewById(R.id.chart1);
        countChart = view.findViewById(R.id.chart2);
        giftsPerPersonChart = view.findViewById(R.id.chart3);
        costPerPersonChart = view.findViewById(R.id.chart4);
        averagePriceChart = view.findViewById(R.id.chart5);
        return view;
    }

    /**
     * Shows a chart's values as whole numbers, as the count charts of the other pages do.
     */
    public final void showIntegers(BarChart chart) {
        // A chart without data is left as it is. The formatter belongs to the current data object,
        // so each new load calls this again.
        if (chart.getData() != null) {
            chart.getData().setValueFormatter(new IValueFormatter() {
                public NumberFormat format = NumberFormat.getIntegerInstance();

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Half-even rounding applies, so a value of 4.5 is drawn as "4".
                    return format.format(value);
                }
            });
        }
    }
}
