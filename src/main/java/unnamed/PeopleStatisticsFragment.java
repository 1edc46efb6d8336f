/*
 * Shows two bar charts of per-person gift statistics, total paid and gift count, filtered by the
 * list picked in a spinner. onCreateView finds the charts and fills the spinner. onResume and
 * every spinner selection go through toggleLoaders, which creates the two loaders the first time
 * and restarts them afterwards so they query again. onCreateLoader reads the spinner to build the
 * shared filter, and onLoadFinished routes each cursor to its chart by loader id.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.StatsProvider;

import java.text.NumberFormat;

/**
 * A simple {@link Fragment} subclass.
 */
public class PeopleStatisticsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public BarChart totalPriceChart;
    public BarChart countChart;
    public Spinner yearSpinner;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Both loaders always take the same path together, so both charts reflect one selection.
     */
    public void toggleLoaders(boolean restart) {
        // Init or restart the loader
        if (!restart) {
            // Init lists loader
            getLoaderManager().initLoader(LOADER_TOTAL_PRICE_ID, null, this);
            // initLoader reuses an existing loader and its cached result, so it cannot pick up a
            // changed selection. The restart branch handles that case.
            getLoaderManager().initLoader(LOADER_COUNT, null, this);
        } else {
            // Restart lists and scores loader
            getLoaderManager().restartLoader(LOADER_TOTAL_PRICE_ID, null, this);
            getLoaderManager().restartLoader(LOADER_COUNT, null, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The total-price loader stands for both, since they are always started together.
        boolean alreadyLoaded = getLoaderManager().getLoader(LOADER_TOTAL_PRICE_ID) != null;
        // On the first resume no loader exists, so both are initialized. On later resumes they are
        // restarted and query again.
        toggleLoaders(alreadyLoaded);
    }

    // Cursor loader IDs
    private static final int LOADER_TOTAL_PRICE_ID = 0xd359;
    /**
     * Must stay distinct from LOADER_TOTAL_PRICE_ID. Loader creation and result delivery both
     * switch on these ids.
     */
    private static final int LOADER_COUNT = 0xd35a;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Decide which URI to use
        Uri mainURI;
        String selection;

        // The spinner is set up in the inflating method and must exist before any loader is
        // created. Its items must be SpinnerItem.
        SpinnerItem selectedList = (SpinnerItem) yearSpinner.getSelectedItem();
        long selectedListId = selectedList.id;
        // A list id of -1 means no filter, so all lists are counted.
        selection = selectedListId == -1 ? null : ("gift_list_id=" + selectedListId);
        String order;

        // Both loaders read the same URI and differ only in sort order: total paid descending or
        // gift count descending. Unknown ids yield null.
        switch (id) {
            case LOADER_TOTAL_PRICE_ID:
                mainURI = StatsProvider.peopleUri;
                // SQLite's TOTAL yields 0.0 rather than NULL for a group whose prices are all
                // null.
                order = "TOTAL(gift_paid_price) DESC";
                break;
            case LOADER_COUNT:
                mainURI = StatsProvider.peopleUri;
                // COUNT of a column skips nulls, so rows without a gift id add nothing to a
                // person's count.
                order = "COUNT(gift_id) DESC";
                break;
            default:
                return null;
        }

        // The projection is null, so the provider chooses the columns, which the chart code reads
        // by index 0, 1 and 2.
        return new CursorLoader(getActivity(), mainURI, null, selection, null, order);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Ids other than these two are ignored, and their cursor goes unused.
        switch (loader.getId()) {
            case LOADER_TOTAL_PRICE_ID:
                updateTotalChart(data);
                break;
            case LOADER_COUNT:
                updateCountChart(data);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.statistics_costperperson_fragment, container, false);

        totalPriceChart = view.findViewById(R.id.chart1);
        countChart = view.findViewById(R.id.chart2);
        yearSpinner = view.findViewById(R.id.filterYear);

        // The adapter's items must be SpinnerItem, because onCreateLoader casts the selected item
        // to that type.
        ArrayAdapter<SpinnerItem> yearsAdapter = AppHelper.queryAllLists(getActivity());
        yearSpinner.setAdapter(yearsAdapter);
        // Starts on the last list in the adapter.
        yearSpinner.setSelection(yearsAdapter.getCount() - 1);
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Restarts if the loaders already exist, so the new selection is queried again.
                toggleLoaders(getLoaderManager().getLoader(LOADER_TOTAL_PRICE_ID) != null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    /**
     * Binds a cursor of total paid prices by person to its bar chart.
     *
     * @param c A cursor containing the totals by person
     */
    public final void updateTotalChart(Cursor c) {
        // Both charts take labels from column 0 and differ only in the value column: 1 here, 2 for
        // counts.
        AppHelper.populateBarChart(getContext(), totalPriceChart, c, 0, 1, 5);
    }

    /**
     * Binds a cursor of gift counts by person to its bar chart, showing the values as integers.
     *
     * @param c A cursor containing the gift counts by person
     */
    public final void updateCountChart(Cursor c) {
        AppHelper.populateBarChart(getContext(), countChart, c, 0, 2, 5);
        // The formatter is only attached when the chart holds data.
        if (countChart.getData() != null) {
            BarData data = countChart.getData();
            // The formatter is set on the current data object, so the next load, which populates
            // the chart again, sets it again.
            data.setValueFormatter(new IValueFormatter() {
                // Shows counts as whole numbers, so 3.0 is drawn as "3" instead of a decimal
                // value.
                public NumberFormat format = NumberFormat.getIntegerInstance();

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // The integer instance rounds half-even, so 2.5 would show as "2" and 3.5 as
                    // "4".
                    return format.format(value);
                }
            });
        }
    }

}
