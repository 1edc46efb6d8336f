/*
 * Fills three lists through the providers, opens the statistics screen from Home's drawer, and
 * checks each page's figures and chart values against sums worked out from insertGifts. Tests call
 * insertGifts before openStatistics, because the list id it stores decides which list the
 * current-list page shows. showPage selects a tab and fetches that page's fragment. values and map
 * turn chart entries and expected pairs into label-to-number maps, money formats an expected
 * amount with the view's own number format, and pick switches a page's list filter by the name it
 * shows.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.view.View;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elvedex.android.christmasgifts.content.ListsProvider;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cw.CurrencyTextView;
import unnamed.AppPreferences;
import unnamed.Gift;
import unnamed.HomeContentFragment;
import unnamed.CurrentListChartsFragment;
import unnamed.PerListStatisticsFragment;
import unnamed.PeopleStatisticsFragment;
import unnamed.StatisticsTabsFragment;
import unnamed.StoreStatisticsFragment;

/**
 * The statistics screen (1005) opened from Home's drawer, and its four pages, over data put in
 * through the providers: list 1 (this year, budget 100, current), list 2 "Past" and list 3
 * "Birthday", which has no bought gift.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsScreenTest {

    /**
     * List 1 appears on the charts and in the filter under the current year, so the expectations
     * use this string as its label.
     */
    private final String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    private Activity home;

    /** The three lists; currentList is the one Home opens on. */
    private void insertGifts(long currentList) {
        // People get only a name and a group; they join a list through their gifts. List 1 holds
        // eight gifts worth 53 in all: five to wrap (Book 10, Pen 4, Card 2, Yoyo 1, Lamp 20,
        // together 37), the ordered Kite 6, Plan 7 to buy, and an idea worth 3.
        long ann = GiftsData.addPerson("Ann", "Family");
        long bob = GiftsData.addPerson("Bob", "Work");
        long cid = GiftsData.addPerson("Cid", "Family");
        GiftsData.update(ContentUris.withAppendedId(ListsProvider.listsUri, 1), "list_overall_budget", 100.0);
        GiftsData.addGift(1, ann, "Book", Gift.TOWRAP, "gift_paid_price", 10.0, "gift_store", "Shop");
        GiftsData.addGift(1, ann, "Pen", Gift.TOWRAP, "gift_paid_price", 4.0, "gift_store", "Shop");
        GiftsData.addGift(1, ann, "Card", Gift.TOWRAP, "gift_paid_price", 2.0);
        GiftsData.addGift(1, bob, "Kite", Gift.ORDERED, "gift_paid_price", 6.0, "gift_store", "Toys");
        GiftsData.addGift(1, bob, "Yoyo", Gift.TOWRAP, "gift_paid_price", 1.0, "gift_store", "Toys");
        GiftsData.addGift(1, bob, "Plan", Gift.TOBUY, "gift_paid_price", 7.0, "gift_store", "Toys");
        GiftsData.addGift(1, bob, "Idea", Gift.IDEA, "gift_paid_price", 3.0);
        GiftsData.addGift(1, cid, "Lamp", Gift.TOWRAP, "gift_paid_price", 20.0, "gift_store", "Lumo");
        // Past holds two gifts to wrap, Bike 30 for Bob and Mug 2 for Ann. Birthday holds only an
        // idea and a gift to buy, so nothing in it counts as bought.
        long past = GiftsData.addList("Past");
        GiftsData.addGift(past, bob, "Bike", Gift.TOWRAP, "gift_paid_price", 30.0, "gift_store", "Shop");
        GiftsData.addGift(past, ann, "Mug", Gift.TOWRAP, "gift_paid_price", 2.0, "gift_store", "Shop");
        long birthday = GiftsData.addList("Birthday");
        GiftsData.addGift(birthday, ann, "Doll", Gift.IDEA, "gift_paid_price", 5.0);
        GiftsData.addGift(birthday, cid, "Game", Gift.TOBUY, "gift_paid_price", 8.0, "gift_store", "Toys");
        // This must be stored before the launch, because the saved id chooses the list Home and
        // the current-list page open on.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setLastListId(currentList);
    }

    /** Starts the app and taps the drawer's statistics button (the drawer, open at a first start, then slides shut). */
    private StatisticsTabsFragment openStatistics() throws Exception {
        // home is kept in the field for showPage and the asserts. After the tap, the drawer is
        // closed at once, with no animation, and the screen is read only after the next settle.
        home = Launcher.launch(false).get();
        home.findViewById(R.id.actionStatistics).performClick();
        Launcher.settle();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        Launcher.settle();
        return (StatisticsTabsFragment) Launcher.screen(home);
    }

    /** Taps tab position; returns the page shown. */
    private Fragment showPage(StatisticsTabsFragment screen, int position) throws Exception {
        Launcher.selectTab(home, position);
        // The assertion first checks that the tap really moved the pager. instantiateItem then
        // asks the pager's adapter for the fragment at that position.
        ViewPager pager = screen.viewPager;
        assertEquals(position, pager.getCurrentItem());
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private static Spinner pick(Fragment page, String listName) throws Exception {
        // Matches the text the spinner shows for each entry, selects the match and lets the page
        // reload; an unknown name fails with an AssertionError instead of leaving the previous
        // filter on.
        Spinner spinner = page.getView().findViewById(R.id.filterYear);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (listName.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
                Launcher.settle();
                return spinner;
            }
        }
        throw new AssertionError("no list " + listName);
    }

    /** The values a chart was given, by label, in the chart's order (bar labels come from the x axis). */
    private static Map<String, Float> values(View page, int chartId) {
        Chart<?> chart = page.findViewById(chartId);
        Map<String, Float> values = new LinkedHashMap<>();
        // Only the first data set is read. A pie entry carries its own label, while a bar takes
        // the x axis formatter's text for its x value. If two entries had the same label, only the
        // last value would be kept.
        DataSet<? extends Entry> set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            String label = e instanceof PieEntry ? ((PieEntry) e).getLabel()
                    : chart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), chart.getXAxis());
            values.put(label, e.getY());
        }
        return values;
    }

    private static Map<String, Float> map(Object... labelsAndValues) {
        Map<String, Float> map = new LinkedHashMap<>();
        // Reads labels and values in pairs, so the argument count must be even; any Number becomes
        // a float, so map("Ann", 3) and map("Ann", 3f) are equal.
        for (int i = 0; i < labelsAndValues.length; i += 2) {
            map.put((String) labelsAndValues[i], ((Number) labelsAndValues[i + 1]).floatValue());
        }
        return map;
    }

    private static String money(View root, int id, float value) {
        // Formatting the expected amount with the view's own NumberFormat keeps the check
        // independent of locale and currency symbol.
        return ((CurrencyTextView) root.findViewById(id)).getNumberFormat().format(value);
    }

    @Test
    public void drawerOpensStatisticsWithItsFourPagesAndUpGoesHome() throws Exception {
        StatisticsTabsFragment screen = openStatistics();

        assertNotNull(screen);
        assertEquals(home.getString(R.string.Statistics), ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = screen.getView().findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        // The tab titles and page classes are paired by position, 0 to 3, in the order the tabs
        // are expected.
        int[] titles = {R.string.CurrentList, R.string.StatPerList, R.string.People, R.string.Store};
        Class<?>[] pages = {CurrentListChartsFragment.class, PerListStatisticsFragment.class, PeopleStatisticsFragment.class, StoreStatisticsFragment.class};
        for (int i = 0; i < 4; i++) {
            assertEquals(home.getString(titles[i]), tabs.getTabAt(i).getText().toString());
            assertTrue(pages[i].isInstance(showPage(screen, i)));
        }

        // android.R.id.home is the toolbar's up button.
        shadowOf(home).clickMenuItem(android.R.id.home);
        Launcher.settle();
        assertTrue(Launcher.screen(home) instanceof HomeContentFragment);
    }

    @Test
    public void currentListPageShowsBudgetSummaryPeopleAndGroups() throws Exception {
        insertGifts(1);
        StatisticsTabsFragment screen = openStatistics();
        // the page is built anew when the user comes back to it from the far tab
        showPage(screen, 3);
        View page = showPage(screen, 0).getView();
        Launcher.save(home, "statistics-current-list");

        // Purchased counts gifts that are to wrap or ordered: 6 of them, worth 10+4+2+6+1+20 = 43.
        // Planned adds the gift still to buy: 7 gifts, worth 43+7 = 50, and the idea's 3 is in
        // neither total. Left is the budget minus planned, 100−50 = 57, so nothing is over budget.
        assertEquals("6", Launcher.text(page, R.id.nbPurchased));
        assertEquals(money(page, R.id.totalPurchased, 43), Launcher.text(page, R.id.totalPurchased));
        assertEquals("1", Launcher.text(page, R.id.nbToBuy));
        assertEquals(money(page, R.id.totalToBuy, 7), Launcher.text(page, R.id.totalToBuy));
        assertEquals("7", Launcher.text(page, R.id.nbPlanned));
        assertEquals(money(page, R.id.totalPlanned, 50), Launcher.text(page, R.id.totalPlanned));
        assertEquals("1", Launcher.text(page, R.id.nbIdeas));
        assertEquals(money(page, R.id.budget, 100), Launcher.text(page, R.id.budget));
        assertEquals(money(page, R.id.totalLeft, 57), Launcher.text(page, R.id.totalLeft));
        assertEquals(money(page, R.id.totalOverBudget, 0), Launcher.text(page, R.id.totalOverBudget));
        // bought and ordered gifts per person, most paid first, then most gifts first
        assertEquals(map("Cid", 20, "Ann", 16, "Bob", 7), values(page, R.id.chart1));
        // The paid chart above has Cid's Lamp 20, Ann 10+4+2 = 16 and Bob 6+1 = 7 with the ordered
        // Kite; the count chart has Ann 3, Bob 2 and Cid 1.
        assertEquals(map("Ann", 3, "Bob", 2, "Cid", 1), values(page, R.id.chart2));
        // the groups count bought gifts only (Bob's kite is ordered)
        Map<String, Float> groups = values(page, R.id.chart3);
        // Family adds Ann 16 and Cid 20 = 36; Work has only Bob's Yoyo, 1.
        assertEquals(36f, groups.get("Family"), 0.001f);
        assertEquals(1f, groups.get("Work"), 0.001f);
    }

    @Test
    public void currentListWithoutBudgetNorBoughtGiftShowsDashesAndEmptyCharts() throws Exception {
        insertGifts(3);
        View page = showPage(openStatistics(), 0).getView();

        // Birthday has no budget, so budget and left show " - ". Its Game is only to buy and its
        // Doll is an idea, so both charts checked get no entries.
        assertEquals(" - ", Launcher.text(page, R.id.budget));
        assertEquals(" - ", Launcher.text(page, R.id.totalLeft));
        assertEquals("0", Launcher.text(page, R.id.nbPurchased));
        assertEquals("1", Launcher.text(page, R.id.nbToBuy));
        assertEquals("1", Launcher.text(page, R.id.nbIdeas));
        assertEquals(map(), values(page, R.id.chart1));
        assertEquals(map(), values(page, R.id.chart3));
    }

    @Test
    public void perListPageShowsEveryListIncludingOneWithNoBoughtGift() throws Exception {
        insertGifts(1);
        View page = showPage(openStatistics(), 1).getView();
        Launcher.save(home, "statistics-per-list");

        // paid and counted: bought gifts only, so "Birthday" has no bar
        assertEquals(map(year, 37, "Past", 32), values(page, R.id.chart1));
        // List 1's figures are 10+4+2+1+20 = 37 from five gifts, and Past's are 30+2 = 32 from
        // two; the ordered Kite counts on neither chart.
        assertEquals(map(year, 5, "Past", 2), values(page, R.id.chart2));
        // gifts per person: the mean of Ann 3, Bob 1, Cid 1 bought gifts; none in "Birthday"
        Map<String, Float> perPerson = values(page, R.id.chart3);
        // Comparing the key sets first requires Birthday to have a bar, 0, here, unlike on the
        // paid chart. The values are then checked with a tolerance, since 5/3 is not exact as a
        // float.
        assertEquals(map(year, 5f / 3, "Past", 1, "Birthday", 0).keySet(), perPerson.keySet());
        assertEquals(5f / 3, perPerson.get(year), 0.001f);
        assertEquals(1f, perPerson.get("Past"), 0.001f);
        assertEquals(0f, perPerson.get("Birthday"), 0.001f);
        // cost per person: bought total over the people with a gift in the list
        Map<String, Float> cost = values(page, R.id.chart4);
        // List 1 gives 37 over its three people; Past gives 32 / 2 = 16; Birthday has nothing
        // bought, so 0.
        assertEquals(37f / 3, cost.get(year), 0.001f);
        assertEquals(16f, cost.get("Past"), 0.001f);
        assertEquals(0f, cost.get("Birthday"), 0.001f);
        // average price of all the list's gifts
        Map<String, Float> average = values(page, R.id.chart5);
        // Every gift counts here, whatever its state: list 1 gives 53 / 8 = 6.625, Past 32 / 2 =
        // 16 and Birthday (5+8) / 2 = 6.5.
        assertEquals(53f / 8, average.get(year), 0.001f);
        assertEquals(16f, average.get("Past"), 0.001f);
        assertEquals(6.5f, average.get("Birthday"), 0.001f);
    }

    @Test
    public void peoplePageShowsAllListsThenTheChosenOne() throws Exception {
        insertGifts(1);
        Fragment page = showPage(openStatistics(), 2);
        View view = page.getView();

        Spinner spinner = view.findViewById(R.id.filterYear);
        // The filter opens on all lists, where bought and ordered gifts are summed per person: Bob
        // 6+1+30 = 37, Cid 20 (Game is only to buy) and Ann 16+2 = 18. Counts are Ann 4, Bob 3 and
        // Cid 1.
        assertEquals(home.getString(R.string.AllLists), spinner.getSelectedItem().toString());
        assertEquals(map("Bob", 37, "Cid", 20, "Ann", 18), values(view, R.id.chart1));
        assertEquals(map("Ann", 4, "Bob", 3, "Cid", 1), values(view, R.id.chart2));

        // pick updates the same page view, so the charts are read again from view and not from a
        // new lookup.
        pick(page, "Past");
        assertEquals(map("Bob", 30, "Ann", 2), values(view, R.id.chart1));
        pick(page, "Birthday");
        // Birthday has nothing bought or ordered, so both charts come back empty.
        assertEquals(map(), values(view, R.id.chart1));
        assertEquals(map(), values(view, R.id.chart2));
    }

    @Test
    public void storePageShowsPieAndTableWithEachStoresShare() throws Exception {
        insertGifts(1);
        Fragment page = showPage(openStatistics(), 3);
        View view = page.getView();
        Launcher.save(home, "statistics-store");

        // bought and ordered gifts with a store, all lists: 73 in all
        assertEquals(map("Shop", 46, "Lumo", 20, "Toys", 7), values(view, R.id.chart2));
        // Shop is 10+4+30+2 = 46, Lumo 20 and Toys 6+1 = 7, giving 73; Card has no store and Plan
        // and Game are only to buy, so all three are left out.
        assertEquals(money(view, R.id.total, 73), Launcher.text(view, R.id.total));
        TableLayout table = view.findViewById(R.id.table);
        assertEquals(3, table.getChildCount());
        // Shares are rounded percentages of 73: 46/73 ≈ 63.0, 20/73 ≈ 27.4 and 7/73 ≈ 9.6 give 63,
        // 27 and 10. Each row's fourth cell holds the share, and the largest store, Shop, is row
        // 0.
        String[] shares = {"63 %", "27 %", "10 %"};
        for (int i = 0; i < 3; i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            assertEquals(shares[i], ((TextView) row.getChildAt(3)).getText().toString());
        }
        assertEquals("Shop", ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(0)).getText().toString());

        // Filtered to list 1, Shop drops to 10+4 = 14 and Lumo leads with 20.
        pick(page, year);
        assertEquals(map("Lumo", 20, "Shop", 14, "Toys", 7), values(view, R.id.chart2));
        pick(page, "Birthday");
        // With Birthday chosen, the rows are removed from the same table and the total falls to 0.
        assertEquals(0, table.getChildCount());
        assertEquals(money(view, R.id.total, 0), Launcher.text(view, R.id.total));
        assertEquals(map(), values(view, R.id.chart2));
    }
}
