/*
 * Shows per-store spending for the list chosen in a spinner, as a pie chart and as a table with
 * each store's amount and percentage. One cursor loader queries the stats provider's store URI,
 * filtered by the selected list, and its result feeds updateChart and then populateTable. Changing
 * the spinner or resuming the fragment restarts the loader if it already exists, so the query uses
 * the current selection.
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.StatsProvider;

import cw.CurrencyTextView;
import cw.MeasureTextView;

import java.text.NumberFormat;
import java.util.Currency;

public class StoreStatisticsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    public BarChart barChart;
    public PieChart pieChart;
    public TableLayout tableLayout;
    public CurrencyTextView totalView;
    public Spinner yearSpinner;
    /**
     * Currency read from the app in onCreateView and applied to the total and to each amount cell.
     */
    public Currency currency;

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        int id = loader.getId();
        // Only the store loader's results are handled; other ids are ignored.
        if (id == STATISTICS_STORE_LOADER)
        {
            updateChart(data);
            populateTable(data);            
        }
        
    }
    
    public final void clearTable(TableLayout tableLayout)
    {
        tableLayout.removeAllViews();
    }
    
    public final void populateTable(Cursor cursor)
    {
        LayoutInflater layoutInflater = getLayoutInflater();
        
        clearTable(tableLayout);
        
        // Reset so that an empty cursor shows 0 instead of the previous total.
        totalView.setValue(0);

        float total = 0;
        // Two passes: first sum column 1, then rewind and build one row per store, because the
        // total must be known before any share is computed.
        if (cursor.moveToFirst())
        {
            do
            {
                total += cursor.getFloat(1);
            }
            while (cursor.moveToNext());

            totalView.setValue(total);

            cursor.moveToFirst();
            
            do
            {
                // Rows are inflated with the table as parent for layout params but are added
                // manually.
                TableRow row = (TableRow) layoutInflater.inflate(R.layout.statistics_store_fragment_tablerow, tableLayout, false);

                // Children 0, 1 and 3 receive the name, amount and share; child 2 is left as
                // inflated.
                TextView storeView = (TextView) row.getChildAt(0);
                storeView.setText(cursor.getString(0));
                
                CurrencyTextView amountView = (CurrencyTextView) row.getChildAt(1);
                amountView.setCurrency(currency);
                amountView.setFractionDigits(0, true);
                amountView.setValue(cursor.getFloat(1));

                MeasureTextView shareView = (MeasureTextView) row.getChildAt(3);
                shareView.setFractionDigits(0);
                shareView.setUnit("%");
                // Share in percent, e.g. amounts 30 and 10 give a total of 40 and shares of 75%
                // and 25%.
                shareView.setValue(cursor.getFloat(1)*100/total);
                
                tableLayout.addView(row);
            }
            while (cursor.moveToNext());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
    }

    public final void updateChart(Cursor cursor)
    {
        // Fills the pie from the same cursor; populateTable moves to the first row itself, so the
        // position left here does not matter.
        AppHelper.populatePieChart(getContext(), pieChart, cursor, 0, 1, 5);

        // Pie values are shown as amounts in the app's currency, but only when the chart received
        // data.
        NumberFormat formatter = NumberFormat.getCurrencyInstance();
        ChristmasGiftsApp app = (ChristmasGiftsApp) getActivity().getApplicationContext();
        formatter.setCurrency(app.getCurrency());

        if (pieChart.getData() != null)
        {
            pieChart.getData().setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPort)
                {
                    return formatter.format(value);
                }
            });
         }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        SpinnerItem currentList = (SpinnerItem) yearSpinner.getSelectedItem();
        // A list id of -1 means no filter, so all lists are counted; otherwise rows are limited to
        // the selected list_id.
        String selection = (currentList.id != -1) ? ("list_id=" + currentList.id) : null;

        if (id == STATISTICS_STORE_LOADER)
        {
            Uri baseUri = StatsProvider.storeUri;
            // Rows come sorted by total descending, which sets the order of the table rows.
            return new CursorLoader(getActivity(), baseUri, null, selection, null, "total DESC");
        }

        return null;
    }
    
    public void updateLoader(boolean refresh)
    {        
        // initLoader reuses an existing loader without calling onCreateLoader, so once a loader
        // exists a restart is needed for the current spinner selection to reach the query.
        if (refresh == false)
            getLoaderManager().initLoader(STATISTICS_STORE_LOADER, null, this);
        else
            getLoaderManager().restartLoader(STATISTICS_STORE_LOADER, null, this);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();

        Loader loader = getLoaderManager().getLoader(STATISTICS_STORE_LOADER);
        // Restarts the loader if one already exists, which re-runs the query; the first resume
        // creates it.
        updateLoader((loader != null));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.statistics_store_fragment, container, false);

        ChristmasGiftsApp app = (ChristmasGiftsApp) getActivity().getApplicationContext();
        currency = app.getCurrency();

        barChart = layout.findViewById(R.id.chart1);
        pieChart = layout.findViewById(R.id.chart2);
        barChart.setVisibility(View.GONE);
        
        totalView = layout.findViewById(R.id.total);
        totalView.setCurrency(currency);
        totalView.setValue(0);
        
        tableLayout = layout.findViewById(R.id.table);

        yearSpinner = layout.findViewById(R.id.filterYear);
        // Spinner items carry the list ids that onCreateLoader reads.
        ArrayAdapter<SpinnerItem> lists = AppHelper.queryAllLists(getActivity());
        yearSpinner.setAdapter(lists);
        // Set last item selected by default
        yearSpinner.setSelection(lists.getCount() - 1);
        
        // Each selection re-runs the query through updateLoader, restarting an existing loader.
        yearSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Loader loader = getLoaderManager().getLoader(STATISTICS_STORE_LOADER);
                updateLoader((loader != null));
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        
        return layout;
    }

    /**
     * Loader id shared by the callbacks; onLoadFinished and onCreateLoader act only on this id.
     */
    private static final int STATISTICS_STORE_LOADER = 54105;
}
