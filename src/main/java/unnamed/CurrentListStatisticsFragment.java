/*
 * Shows budget and spending statistics for the current gift list. onCreateView inflates the
 * layout, finds every text, progress and chart view and gives the currency views the app's
 * currency; onResume then starts four cursor loaders, each querying a StatsProvider URI for the
 * current list id. onLoadFinished routes each cursor by loader id to a bind method, which fills
 * either the summary views or one chart through AppHelper. The bind methods write to fields set in
 * onCreateView, so the views must exist before any load finishes.
 */
package unnamed;

import android.content.ContentUris;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

import java.text.NumberFormat;
import java.util.Currency;

public class CurrentListStatisticsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Assigned in onCreateView and filled by the paid-price, count and pie loaders respectively.
     */
    public BarChart paidPriceChart;
    public BarChart countChart;
    public PieChart personPieChart;

    /**
     * Shows the list budget, or " - " when there is none.
     */
    public CurrencyTextView budgetView;

    /**
     * Purchased count and total, what is left of the budget and the spent bar, which
     * bindBudgetSummary colours red or green.
     */
    public TextView purchasedCountView;
    public CurrencyTextView purchasedTotalView;
    public TextView totalLeftLabel;
    public CurrencyTextView leftTotalView;
    public TextView overBudgetLabel;
    public CurrencyTextView overBudgetView;
    public ProgressBar spentProgressBar;

    public TextView toBuyCountView;
    public CurrencyTextView toBuyTotalView;

    public TextView ideasCountView;
    public CurrencyTextView ideasTotalView;

    /**
     * Planned means purchased plus still to buy, in count and in total.
     */
    public TextView plannedCountView;
    public CurrencyTextView plannedTotalView;
    public ProgressBar plannedProgressBar;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public void onResume() {
        super.onResume();
        // Only the budget summary loader is checked; its presence is taken to mean all four exist,
        // so a resume after an earlier start restarts them to query again.
        toggleLoaders(getLoaderManager().getLoader(REV_BUDGET_SUMMARY_LOADER_ID)!=null);
    }

    /**
     * initLoader reuses an existing loader and its last result, while restartLoader drops it and
     * calls onCreateLoader again, which reads the current list id afresh.
     */
    public void toggleLoaders(boolean restart) {
        if (!restart) {
            getLoaderManager().initLoader(REV_BUDGET_SUMMARY_LOADER_ID, null,
                this);
            getLoaderManager().initLoader(PAID_PRICE_LOADER_ID, null,
                this);
            getLoaderManager().initLoader(PERSON_COUNT_COMPARE_LOADER_ID, null,
                this);
            getLoaderManager().initLoader(PERSON_PIE_CHART_LOADER_ID, null,
                this);
        } else {
            getLoaderManager().restartLoader(REV_BUDGET_SUMMARY_LOADER_ID, null,
                this);
            getLoaderManager().restartLoader(PAID_PRICE_LOADER_ID, null,
                this);
            getLoaderManager().restartLoader(PERSON_COUNT_COMPARE_LOADER_ID, null,
                this);
            getLoaderManager().restartLoader(PERSON_PIE_CHART_LOADER_ID, null,
                this);
        }
    }

    /**
     * Distinct ids that onCreateLoader and onLoadFinished switch on to tell the four loaders
     * apart.
     */
    static final int REV_BUDGET_SUMMARY_LOADER_ID = 21314;
    static final int PAID_PRICE_LOADER_ID = 21313;
    static final int PERSON_COUNT_COMPARE_LOADER_ID = 21312;
    static final int PERSON_PIE_CHART_LOADER_ID = 21311;

    @Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Read at each loader creation, so a restart uses whatever list is current then.
        long listId = ((ChristmasGiftsApp) getActivity().getApplicationContext())
            .getCurrentListId();
        // An id outside the four cases returns null.
        CursorLoader defaultLoader = null;
        switch (id) {
            case PERSON_PIE_CHART_LOADER_ID:
                // Rows from groupUri for the current list, ordered by person name.
                defaultLoader = new CursorLoader(getActivity(),
                    StatsProvider.groupUri, null, "gift_list_id=" + listId,
                    null, "pers_name ASC");
                break;
            case REV_BUDGET_SUMMARY_LOADER_ID:
                // The summary addresses the list by appending its id to the URI instead of using a
                // selection.
                defaultLoader = new CursorLoader(
                    getActivity(), ContentUris
                    .withAppendedId(StatsProvider.currentListUri, listId)
                    , null, null, null, null);
                break;
            case PAID_PRICE_LOADER_ID:
                // The same people query is made twice with different sorts: by total paid price
                // here, by gift count below, each descending.
                defaultLoader = new CursorLoader(getActivity(),
                    StatsProvider.peopleUri, null, "gift_list_id=" + listId,
                    null, "TOTAL(gift_paid_price) DESC");
                break;
            case PERSON_COUNT_COMPARE_LOADER_ID:
                defaultLoader = new CursorLoader(getActivity(),
                    StatsProvider.peopleUri, null, "gift_list_id=" + listId,
                    null, "COUNT(gift_id) DESC");
                break;
        }
        return defaultLoader;
    }

    /**
     * Every view is looked up once here and kept in a field; the bind methods assume these fields
     * are set.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup)inflater.inflate(
            R.layout.statistics_currentlist_fragment, container, false);
        Currency currency =
            ((ChristmasGiftsApp) getActivity().getApplicationContext())
                .getCurrency();

        purchasedCountView = (TextView)view.findViewById(R.id.nbPurchased);
        plannedCountView = (TextView)view.findViewById(R.id.nbPlanned);
        toBuyCountView = (TextView)view.findViewById(R.id.nbToBuy);
        ideasCountView = (TextView)view.findViewById(R.id.nbIdeas);

        budgetView = (CurrencyTextView)view.findViewById(R.id.budget);
        budgetView.setCurrency(currency);
        // Placeholder until the summary loader reports a positive budget.
        budgetView.setText(" - ");
        purchasedTotalView =
            (CurrencyTextView)view.findViewById(R.id.totalPurchased);
        purchasedTotalView
            .setCurrency(currency);

        totalLeftLabel = (TextView)view.findViewById(R.id.totalLeftLabel);
        leftTotalView =
            (CurrencyTextView)view.findViewById(R.id.totalLeft);
        leftTotalView
            .setCurrency(currency);
        toBuyTotalView =
            (CurrencyTextView)view.findViewById(R.id.totalToBuy);
        toBuyTotalView
            .setCurrency(currency);

        plannedTotalView =
            (CurrencyTextView)view.findViewById(R.id.totalPlanned);
        plannedTotalView
            .setCurrency(currency);

        overBudgetLabel = (TextView)view.findViewById(R.id.totalOverBudgetLabel);
        overBudgetView =
            (CurrencyTextView)view.findViewById(R.id.totalOverBudget);
        overBudgetView
            .setCurrency(currency);

        ideasTotalView =
            (CurrencyTextView)view.findViewById(R.id.totalIdeas);
        ideasTotalView
            .setCurrency(currency);

        plannedProgressBar =
            (ProgressBar)view.findViewById(R.id.plannedProgress);
        spentProgressBar = (ProgressBar)view.findViewById(R.id.spentProgress);

        // These three fields are the ones the charts subclass styles after this method returns.
        paidPriceChart = (BarChart)view.findViewById(R.id.chart1);
        countChart = (BarChart)view.findViewById(R.id.chart2);
        personPieChart = (PieChart)view.findViewById(R.id.chart3);
        return view;
    }

    @Override public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case PERSON_PIE_CHART_LOADER_ID:
                bindPersonPieChart(cursor);
                break;
            case REV_BUDGET_SUMMARY_LOADER_ID:
                bindBudgetSummary(cursor);
                break;
            case PAID_PRICE_LOADER_ID:
                bindPaidPriceChart(cursor);
                break;
            case PERSON_COUNT_COMPARE_LOADER_ID:
                bindCountChart(cursor);
                break;
        }
    }

    /**
     * Passes columns 0 and 1 of the people cursor, with 5, to AppHelper; the count chart passes
     * column 2 instead.
     */
    public final void bindPaidPriceChart(final Cursor cursor) {
        AppHelper.populateBarChart(getContext(),
            paidPriceChart, cursor, 0, 1,
            5);
    }

    public final void bindCountChart(final Cursor cursor) {
        AppHelper.populateBarChart(getContext(), countChart,
            cursor, 0, 2, 5);
        // Data may be null after populating, so the formatter is set only when present; it shows
        // counts as whole numbers, so 3.0 displays as 3.
        if (countChart.getData()!=null)
            countChart.getData().setValueFormatter(new
                IValueFormatter() {
                // Created once per formatter and reused for every value.
                public NumberFormat numberFormat = NumberFormat.getIntegerInstance();
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                    ViewPortHandler viewPortHandler) {
                    return numberFormat.format(value);
                }
            });
    }

    public final void bindPersonPieChart(final Cursor cursor) {
        AppHelper.populatePieChart(getContext(), personPieChart,
            cursor, 0, 1, 5);
        // Formats slice values as money in the app's currency, using the default locale's currency
        // format.
        final NumberFormat currencyFormat =
            NumberFormat.getCurrencyInstance();
        currencyFormat.setCurrency(((ChristmasGiftsApp) getActivity()
            .getApplicationContext()).getCurrency());
        if (personPieChart.getData()!=null)
            personPieChart.getData().setValueFormatter(
            new IValueFormatter() {
                @Override public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                    ViewPortHandler viewPortHandler) {
                    return currencyFormat.format(value);
                }
            });
    }

    public final void bindBudgetSummary(final Cursor cursor) {
        // An empty cursor leaves every view as it was.
        if (!cursor.moveToFirst()) return;
        Resources resources = getActivity().getResources();

        final float budget =
            cursor.getFloat(cursor.getColumnIndex("list_overall_budget"));
        final int purchasedCount =
            cursor.getInt(cursor.getColumnIndex("nbPurchased"));
        final float totalPurchased =
            cursor.getFloat(cursor.getColumnIndex("totalPurchased"));
        final int toBuyCount =
            cursor.getInt(cursor.getColumnIndex("nbToBuy"));
        final float totalToBuy =
            cursor.getFloat(cursor.getColumnIndex("totalToBuy"));
        // Planned total is what was bought plus what is still to buy: 40 purchased and 25 to buy
        // gives 65.
        final float plannedTotal = totalPurchased + totalToBuy;

        // A budget of zero or less counts as no budget and takes the placeholder branch.
        if (budget > 0) {
            budgetView.setValue(budget);
            // Left can go negative: a budget of 50 with 60 purchased shows -10.
            leftTotalView
                .setValue(budget - totalPurchased);

            // Progress bars take ints, so amounts are rounded: a budget of 99.6 becomes a max of
            // 100.
            spentProgressBar.setMax(Math.round(budget));
            spentProgressBar.setProgress(Math.round(totalPurchased));
            // Reaching the budget exactly already counts as spent out and uses the red drawable
            // and colours.
            if (totalPurchased >= budget) {
                spentProgressBar.setProgressDrawable(
                    resources.getDrawable(
                        R.drawable.christmas_progress_bar_horizontal));
                leftTotalView.setTextColor(resources
                    .getColor(R.color.cg_color_light_red));
                totalLeftLabel.setTextColor(resources
                    .getColor(R.color.cg_color_light_red));
            } else {
                spentProgressBar.setProgressDrawable(resources.getDrawable(
                    R.drawable.christmas_progress_bar_horizontal_green));
                leftTotalView.setTextColor(
                    (getActivity()).getResources()
                        .getColor(R.color.cg_color_green));
                totalLeftLabel.setTextColor(
                    (getActivity()).getResources()
                        .getColor(R.color.cg_color_green));
            }

            plannedProgressBar.setMax(Math.round(budget));
            plannedProgressBar.setProgress(Math.round(plannedTotal));
            // Over budget shows planned minus budget once planned reaches the budget, else 0:
            // budget 50 and planned 65 shows 15.
            if (plannedTotal >= budget) {
                plannedProgressBar.setProgressDrawable(
                    resources.getDrawable(
                        R.drawable.christmas_progress_bar_horizontal));
                overBudgetView.setValue(plannedTotal - budget);
                overBudgetView.setTextColor(resources
                    .getColor(R.color.cg_color_light_red));
                overBudgetLabel.setTextColor(resources
                    .getColor(R.color.cg_color_light_red));
            } else {
                plannedProgressBar.setProgressDrawable(
                    resources.getDrawable(
                        R.drawable.christmas_progress_bar_horizontal_green));
                overBudgetView.setValue(0);
                overBudgetView.setTextColor(resources.getColor(R.color.cg_color_green));
                overBudgetLabel.setTextColor(resources.getColor(R.color.cg_color_green));
            }
        } else {
            // Without a budget the amounts show " - " and the planned bar is drawn full at 1 of 1.
            budgetView.setText(" - ");
            leftTotalView.setText(" - ");
            overBudgetView.setText(" - ");
            spentProgressBar.setMax(1);
            plannedProgressBar.setMax(1);
            plannedProgressBar.setProgress(1);
            plannedProgressBar
                .setBackgroundResource(R.drawable.christmas_progress_bar_horizontal);
        }

        // The counts and totals below are shown whether or not a budget is set.
        purchasedCountView.setText(String.valueOf(purchasedCount));
        purchasedTotalView.setValue(totalPurchased);
        toBuyCountView.setText(String.valueOf(toBuyCount));
        toBuyTotalView.setValue(totalToBuy);
        // Planned count is purchased plus to buy, matching plannedTotal.
        plannedCountView.setText(String.valueOf(toBuyCount + purchasedCount));
        plannedTotalView.setValue(plannedTotal);

        // nbIdeas is read as a string and shown as it comes from the cursor.
        ideasCountView.setText(cursor.getString(cursor.getColumnIndex("nbIdeas")));
        ideasTotalView
            .setValue(cursor.getFloat(cursor.getColumnIndex("totalIdeas")));
    }

    /**
     * Nothing is released on reset; the charts and views keep their last values.
     */
    @Override public void onLoaderReset(Loader<Cursor> loader) {

    }
}
