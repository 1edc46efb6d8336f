/*
 * Shows budget figures for the app's current list on a home page. onCreateView inflates the
 * layout, caches its views and calls loadData, which starts two cursor loaders with ids 1 and 2.
 * onCreateLoader builds a query URI for each id from the current list id. onLoadFinished sends the
 * cursor from loader 1 to updateStats and the cursor from loader 2 to updateTotals. Both update
 * methods write into the view fields cached by onCreateView, so results can only be shown once
 * those fields are set, and money amounts use the currency held by the application object.
 */
package unnamed;

import android.content.ContentUris;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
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

import az.plainpie.PieView;

import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.ListsProvider;
import com.elvedex.android.christmasgifts.content.StatsProvider;

import cw.CurrencyTextView;

import java.text.NumberFormat;
import java.util.Currency;

public class HomeContentBudgetFragment extends Fragment  implements HomeContent.Page,
        LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * View references found in the inflated layout by onCreateView and written by the update
     * methods; each stays null until onCreateView has run.
     */
    public TextView totalText;
    public TextView estimatedText;
    public PieView pieView;
    public TextView countdownText;
    public TextView infoBudgetText;
    public TextView nbPlannedText;
    public TextView nbPurchasedText;
    public TextView nbToBuyText;
    public TextView nbIdeasText;
    /**
     * Amount views whose currency onCreateView sets from the application before any value is
     * shown; all seven currency fields get the same currency.
     */
    public CurrencyTextView budgetView;
    public CurrencyTextView totalPurchasedView;
    public CurrencyTextView totalLeftView;
    public CurrencyTextView totalPlannedView;
    public CurrencyTextView totalToBuyView;
    public CurrencyTextView totalOverBudgetView;
    /**
     * Labels recoloured with their amount views in updateStats: red once spending or planning
     * reaches the budget, green below it.
     */
    public TextView totalLeftLabel;
    public TextView totalOverBudgetLabel;
    public CurrencyTextView totalIdeasView;
    /**
     * Progress bars scaled to the rounded budget in updateStats; spentProgress tracks the amount
     * spent and plannedProgress tracks spent plus still to buy.
     */
    public ProgressBar spentProgress;
    public ProgressBar plannedProgress;
    /**
     * Assigned in onCreate. onCreateView, onCreateLoader and updateTotals read it, so none of
     * them can run before that.
     */
    public ChristmasGiftsApp app;

    /**
     * Always true, so the gate in loadData depends only on isAdded().
     */
    public final boolean hasAccess() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.debug("HomeContentBudgetFragment",
                ">>> OnCreate");
        // The cast succeeds only if the application context is an instance of the app's
        // application class; any other class throws ClassCastException here.
        app = (ChristmasGiftsApp) getActivity().getApplicationContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.debug("HomeContentBudgetFragment",
                ">>> OnResume");
    }

    /**
     * Does nothing unless isAdded() and hasAccess() both hold. Both loader ids are requested together,
     * so the stats and totals sections refresh as a pair.
     */
    public void loadData() {
        // For each condition that holds, the log adds an empty string, so the message names only
        // the check that blocked the load.
        AppLog.debug("HomeContentBudgetFragment",
                "Load budget data " + (!isAdded() ? "Not Added" : "")
                        + " " + (!hasAccess() ? "Access Not Granted" : ""));
        if (isAdded() && hasAccess()) {
            AppLog.debug("HomeContentBudgetFragment",
                    "      YES");
            // Loader 1 feeds updateStats and loader 2 feeds updateTotals. Because both are always
            // started together here, checking loader 1 alone decides whether both are created or
            // both restarted.
            LoaderManager loaderManager = getLoaderManager();
            // Start both loaders the first time, restart them afterwards
            if (loaderManager.getLoader(1) == null) {
                loaderManager.initLoader(1, null, this);
                loaderManager.initLoader(2, null, this);
            } else {
                // Restarting discards the previous loader and builds a new one through
                // onCreateLoader, so a changed current list id is picked up.
                loaderManager.restartLoader(1, null, this);
                loaderManager.restartLoader(2, null, this);
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        AppLog.debug("HomeContentBudgetFragment", ">>> OnCreateLoader");
        // Stays null for any id other than 1 or 2, and that null is what gets returned.
        CursorLoader cursorLoader = null;
        Uri baseUri;

        switch (id) {
            case 1:
                baseUri = StatsProvider.currentListUri;
                // The list id becomes the last path segment. For list 42 both branches end in the
                // segment 42: ContentUris appends a long, while withAppendedPath appends its
                // string form.
                baseUri = ContentUris.withAppendedId(baseUri,
                        app.getCurrentListId());
                // No projection, selection or sort order is given, so the provider decides the
                // columns; updateStats looks them up by name.
                cursorLoader = new CursorLoader(getActivity(),
                        baseUri, null, null, null, null);
                break;
            case 2:
                baseUri = ListsProvider.infoUri;
                baseUri = Uri.withAppendedPath(baseUri,
                        String.valueOf(app.getCurrentListId()));
                cursorLoader = new CursorLoader(getActivity(),
                        baseUri, null, null, null, null);
                break;
        }
        return cursorLoader;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.home_content_budget_fragment, container, false);

        AppLog.debug("HomeContentBudgetFragment", ">>> OnCreateView");

        // Read through the activity's application context, the same object that onCreate stored in
        // app.
        Currency currency =
                ((ChristmasGiftsApp) getActivity().getApplicationContext()).getCurrency();

        totalText = rootView.findViewById(R.id.total);
        estimatedText = rootView.findViewById(R.id.estimated);
        infoBudgetText = rootView.findViewById(R.id.infoBudget);
        countdownText = rootView.findViewById(R.id.countdown);

        int nbDays = app.getCountdownDays();
        // Only a negative day count is shown, as its absolute value, and zero or positive counts
        // display 0. The plural form is still chosen from the raw count, so -3 picks the quantity
        // form for -3 and formats the number 3.
        countdownText.setText(getResources().
                        getQuantityString(R.plurals.DDays, nbDays, nbDays < 0 ? nbDays * -1 : 0));


        pieView =
                rootView.findViewById(R.id.completePieView);
        // Grey inner background, with green for the filled share that updateTotals sets as a
        // percentage.
        pieView.setInnerBackgroundColor(getResources().getColor(R.color.grey));
        pieView.setPercentageBackgroundColor(getResources().getColor(R.color.cg_color_green));

        nbPurchasedText = rootView.findViewById(R.id.nbPurchased);
        nbPlannedText = rootView.findViewById(R.id.nbPlanned);
        nbToBuyText = rootView.findViewById(R.id.nbToBuy);
        nbIdeasText = rootView.findViewById(R.id.nbIdeas);

        budgetView =
                rootView.findViewById(R.id.budget);
        budgetView.setCurrency(currency);
        // Placeholder dash until updateStats supplies a positive budget.
        budgetView.setText(" - ");
        totalPurchasedView =
                rootView.findViewById(R.id.totalPurchased);
        totalPurchasedView.setCurrency(currency);

        totalLeftLabel = rootView.findViewById(R.id.totalLeftLabel);
        totalLeftView =
                rootView.findViewById(R.id.totalLeft);
        totalLeftView.setCurrency(currency);
        totalToBuyView =
                rootView.findViewById(R.id.totalToBuy);
        totalToBuyView.setCurrency(currency);
        totalPlannedView =
                rootView.findViewById(R.id.totalPlanned);
        totalPlannedView.setCurrency(currency);
        totalOverBudgetLabel = rootView.findViewById(R.id.totalOverBudgetLabel);
        totalOverBudgetView =
                rootView.findViewById(R.id.totalOverBudget);
        totalOverBudgetView.setCurrency(currency);
        totalIdeasView =
                rootView.findViewById(R.id.totalIdeas);
        totalIdeasView.setCurrency(currency);
        plannedProgress = rootView.findViewById(R.id.plannedProgress);
        spentProgress = rootView.findViewById(R.id.spentProgress);
        // Loaders are started only once every view field is set, because their callbacks write
        // straight into those fields. By this point the fragment is attached, so the isAdded check
        // in loadData passes.
        loadData();

        return rootView;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The loader id decides which section a cursor fills; ids other than 1 and 2 are ignored.
        final int id = loader.getId();

        switch (id) {
            case 1:
                updateStats(cursor);
                break;
            case 2:
                updateTotals(cursor);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Nothing is cleared here, so the views keep the last values the cursors supplied.
        AppLog.debug("HomeContentBudgetFragment",
                ">>> OnLoaderReset");
    }

    /**
     * Fills the total, estimate and budget texts from the first row of the cursor by column
     * position: column 3 to totalText, 5 to estimatedText and 1 to infoBudgetText. The pie is then
     * set to column 7 as a percentage of columns 8 and 9 added together.
     */
    public final void updateTotals(Cursor cursor) {

        float totalSpent = 0;

        // Currency format for the default locale with the currency replaced by the app's, so
        // grouping and symbol placement follow the device locale.
        NumberFormat currencyFormat =
                NumberFormat.getCurrencyInstance();
        currencyFormat.setCurrency(app.getCurrency());

        // A null or empty cursor resets these texts to placeholders, and the pie falls through to
        // 0 percent.
        if ((cursor == null) || (cursor.getCount() == 0)) {
            totalText.setText(null);
            estimatedText.setText(" - ");
            budgetView.setText(" - ");
        } else {
            // A new cursor sits before its first row, so this moves to row 0; any further rows are
            // ignored.
            if (cursor.moveToNext()) {
                totalText.setText(String.valueOf(currencyFormat.format(cursor.getFloat(3))));
                estimatedText.setText(currencyFormat.format(cursor.getFloat(5)));
                infoBudgetText.setText(currencyFormat.format(cursor.getFloat(1)));
                int totalPurchased = cursor.getInt(7);
                int totalCount = cursor.getInt(8) + cursor.getInt(9);
                // The guard avoids 0/0 in float division, which would give NaN. Example: 3
                // purchased out of 4 + 2 = 6 gives 3 / 6 * 100 = 50.
                if (totalCount > 0) {
                    totalSpent = (float) totalPurchased / totalCount * 100;
                }
            }
        }
        // Reached on every path, so an empty cursor or a zero count sets the pie back to 0.
        pieView.setPercentage(totalSpent);
    }

    /**
     * Reads one stats row by column name, then fills the counts, the amounts and both progress
     * bars. With a positive budget the bars are scaled to it; otherwise the budget views show
     * dashes. The cursor must be non-null, since it is used without a check.
     */
    public final void updateStats(Cursor cursor) {
        if (cursor.moveToNext()) {

            final Resources resources = getActivity().getResources();

            float budget = cursor.getFloat(cursor.getColumnIndex("list_overall_budget"));
            int nbPurchased = cursor.getInt(cursor.getColumnIndex("nbPurchased"));
            float totalSpent = cursor.getFloat(cursor.getColumnIndex("totalPurchased"));
            int nbToBuy = cursor.getInt(cursor.getColumnIndex("nbToBuy"));
            float totalToBuy = cursor.getFloat(cursor.getColumnIndex("totalToBuy"));
            // Planned means already spent plus still to buy, for example 120 + 80 = 200.
            float totalPlanned = totalSpent + totalToBuy;
            if (budget > 0) {
                budgetView.setValue(budget);
                totalLeftView.setValue(budget - totalSpent);
                // ProgressBar takes ints, so amounts are rounded: a budget of 249.6 and spending
                // of 100.4 give a max of 250 and progress of 100.
                spentProgress.setMax(Math.round(budget));
                spentProgress.setProgress(Math.round(totalSpent));
                // Spending exactly the budget already counts as reaching it, so the remaining
                // amount shown is then zero or negative and drawn in red.
                if (totalSpent >= budget) {
                    spentProgress.setProgressDrawable(resources.getDrawable(R.drawable.christmas_progress_bar_horizontal));
                    totalLeftView.setTextColor(resources.getColor(R.color.cg_color_light_red));
                    totalLeftLabel.setTextColor(resources.getColor(R.color.cg_color_light_red));

                } else {
                    spentProgress.setProgressDrawable(resources.getDrawable(R.drawable.christmas_progress_bar_horizontal_green));
                    totalLeftView.setTextColor(getActivity().getResources().getColor(R.color.cg_color_green));
                    totalLeftLabel.setTextColor(getActivity().getResources().getColor(R.color.cg_color_green));
                }
                plannedProgress.setMax(Math.round(budget));
                plannedProgress.setProgress(Math.round(totalPlanned));
                // The over-budget amount is the planned excess: planned 300 against a budget of
                // 250 shows 50, while anything below the budget shows 0.
                if (totalPlanned >= budget) {
                    plannedProgress.setProgressDrawable(resources.getDrawable(R.drawable.christmas_progress_bar_horizontal));
                    totalOverBudgetView.setValue(totalPlanned - budget);
                    totalOverBudgetView.setTextColor(resources.getColor(R.color.cg_color_light_red));
                    totalOverBudgetLabel.setTextColor(resources.getColor(R.color.cg_color_light_red));
                } else {
                    plannedProgress.setProgressDrawable(resources.getDrawable(R.drawable.christmas_progress_bar_horizontal_green));
                    totalOverBudgetView.setValue(0);
                    totalOverBudgetView.setTextColor(resources.getColor(R.color.cg_color_green));
                    totalOverBudgetLabel.setTextColor(resources.getColor(R.color.cg_color_green));
                }
            } else {
                // With a zero or negative budget, the amounts that depend on it show a dash and
                // the planned bar is drawn full, with max 1 and progress 1.
                budgetView.setText(" - ");
                totalLeftView.setText(" - ");
                totalOverBudgetView.setText(" - ");
                spentProgress.setMax(1);
                plannedProgress.setMax(1);
                plannedProgress.setProgress(1);
                plannedProgress.setBackgroundResource(R.drawable.christmas_progress_bar_horizontal);
            }
            // These lines run whatever the budget, so the counts and totals are refreshed on every
            // finished load.
            nbPurchasedText.setText(String.valueOf(nbPurchased));
            totalPurchasedView.setValue(totalSpent);
            nbToBuyText.setText(String.valueOf(nbToBuy));
            totalToBuyView.setValue(totalToBuy);
            // The planned count matches totalPlanned: items to buy plus items purchased.
            nbPlannedText.setText(String.valueOf(nbToBuy + nbPurchased));
            totalPlannedView.setValue(totalPlanned);
            // The idea count is read as a string and shown as is, while the other counts are read
            // as ints.
            nbIdeasText.setText(cursor.getString(cursor.getColumnIndex("nbIdeas")));
            float totalIdeas = cursor.getFloat(cursor.getColumnIndex("totalIdeas"));
            totalIdeasView.setValue(totalIdeas);

        }
    }


}
