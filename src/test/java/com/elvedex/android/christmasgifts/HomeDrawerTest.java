/*
 * Robolectric tests of Home's navigation drawer. Each test fills the provider through GiftsData,
 * follows the launch intent to Home through Launcher, then reads or taps the drawer's list rows
 * and buttons. Every tap goes through Launcher, which settles the main looper and the background
 * pool afterwards, so each assertion sees the state the tap left. Whether the full version is
 * owned decides whether a tapped list becomes current. The test sets this through BillingClient
 * and PurchasesManager before launch.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.BillingClient;
import com.elvedex.android.christmasgifts.app.About;
import com.elvedex.android.christmasgifts.app.Home;
import com.elvedex.android.christmasgifts.content.ListsProvider;
import com.elvedex.android.lib.app.support.HelpActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.Gift;
import unnamed.ManageListsFragment;
import unnamed.ProFeatureFragment;
import unnamed.PurchasesManager;

/** The navigation drawer: the gift lists and the buttons below them. */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    @Test
    public void drawerListsTheListsWithTheirCountsAndTheFreeVersionKeepsListOne() throws Exception {
        // Anna's id lets the gifts below attach to her in list 1, the list a fresh database holds
        // and that the drawer shows under the current year.
        long anna = GiftsData.addPersonToList(1, "Anna", null, null);
        GiftsData.addPersonToList(1, "Bob", null, null);
        GiftsData.addGift(1, anna, "Book", Gift.WRAPPED, "gift_paid_price", 30);
        GiftsData.addGift(1, anna, "Pen", Gift.ORDERED, "gift_paid_price", 4.5);
        // The Kite is still to buy, so the year row below counts 2 gifts, not 3, and shows 30 +
        // 4.5 = 34.50 spent.
        GiftsData.addGift(1, anna, "Kite", Gift.TOBUY, "gift_paid_price", 10);
        GiftsData.addList("Party");
        long office = GiftsData.addList("Office");
        // List 1 is named after the current year, so its row is found by this text.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

        // Launching without screenshots; on a first start Home opens with the drawer open.
        Home home = (Home) Launcher.launch(false).get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ListView lists = home.findViewById(R.id.lists);
        // The newest list first; the app starts on it.
        assertEquals("Office", Launcher.text(lists.getChildAt(0), R.id.listName));
        assertEquals(office, home.getCurrentListId());
        // Only the current list's row shows the indicator; every other row keeps it INVISIBLE
        // rather than GONE.
        assertEquals(View.VISIBLE, Launcher.row(lists, "Office").findViewById(R.id.listSelectedIndicator).getVisibility());
        View yearRow = Launcher.row(lists, year);
        assertEquals(View.INVISIBLE, yearRow.findViewById(R.id.listSelectedIndicator).getVisibility());
        assertEquals("2", Launcher.text(yearRow, R.id.listPeople));
        assertEquals("2", Launcher.text(yearRow, R.id.listGiftsCount));
        assertEquals("$34.50", Launcher.text(yearRow, R.id.listSpent));
        // Saved as target/screenshots/home-drawer.png.
        Launcher.save(home, "home-drawer");

        // Without the full version, any list tapped opens list 1.
        Launcher.tapRow(lists, "Party");
        // The tap on Party is redirected: list 1 becomes current, is stored as the last list and
        // gives the action bar its year title.
        assertEquals(1, home.getCurrentListId());
        assertEquals(1, AppPreferences.getInstance(home).getLastListId());
        assertEquals(year, home.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, Launcher.row(lists, year).findViewById(R.id.listSelectedIndicator).getVisibility());
        assertEquals(View.INVISIBLE, Launcher.row(lists, "Party").findViewById(R.id.listSelectedIndicator).getVisibility());
        // Frames are drawn so the drawer's closing slide actually runs; without them the drawer
        // could still report itself open.
        Launcher.drawFrames(home);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // The free version's long press deletes no list.
        drawer.openDrawer(GravityCompat.START, false);
        Launcher.settle();
        View party = Launcher.row(lists, "Party");
        // The listener is called directly with 2 as the item id; it reports the press as handled,
        // yet deletes nothing.
        assertTrue(lists.getOnItemLongClickListener().onItemLongClick(lists, party, lists.getPositionForView(party), 2));
        Launcher.settle();
        // Three lists remain: the year list, Party and Office.
        assertEquals(3, GiftsData.count(ListsProvider.listsUri, null));
    }

    @Test
    public void withTheFullVersionATappedListBecomesCurrent() throws Exception {
        // With the owned SKU and the stored version, the app runs as the full version, so taps
        // change the current list.
        BillingClient.setOwnedSkusForTest("full_features");
        new PurchasesManager(RuntimeEnvironment.getApplication()).storeVersion(1);
        GiftsData.addPersonToList(1, "Anna", null, null);
        long party = GiftsData.addList("Party");
        GiftsData.addList("Office");

        Home home = (Home) Launcher.launch(false).get();
        ListView lists = home.findViewById(R.id.lists);
        // The year list is made current first, so the tabs below show Anna.
        Launcher.tapRow(lists, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        Launcher.selectTab(home, 1);
        // Tab 1 shows a header row, whose first text is " - ", and then Anna.
        assertEquals(List.of(" - ", "Anna"), Launcher.rowTexts(Launcher.shownList(Launcher.screen(home))));
        Launcher.selectTab(home, 4);
        assertEquals(2, missedToDo(home).getAdapter().getCount()); // Anna under her group
        // The home tabs follow the list made current.
        Launcher.tapRow(lists, "Party");
        Launcher.selectTab(home, 1);
        // Party has no people, so the people tab and the to-do page are both empty.
        assertEquals(0, Launcher.shownList(Launcher.screen(home)).getAdapter().getCount());
        Launcher.selectTab(home, 4);
        assertEquals(0, missedToDo(home).getAdapter().getCount());
        // Unlike the free version, the tapped list is current, stored as the last list and shown
        // as the title.
        assertEquals(party, home.getCurrentListId());
        assertEquals(party, AppPreferences.getInstance(home).getLastListId());
        assertEquals("Party", home.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, Launcher.row(lists, "Party").findViewById(R.id.listSelectedIndicator).getVisibility());
        assertEquals(View.INVISIBLE, Launcher.row(lists, "Office").findViewById(R.id.listSelectedIndicator).getVisibility());
    }

    /** The list of the to-do tab's first page, the people still missing a gift. */
    static ListView missedToDo(Home home) {
        androidx.fragment.app.Fragment todo = Launcher.shownPage(Launcher.screen(home));
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages; position 0 picks the first page whatever page the pager shows.
        return todo.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView().findViewById(R.id.list);
    }

    /** Each button reaches its screen (the buy button: FreeVersionTest). */
    @Test
    public void drawerButtonsReachTheirScreens() throws Exception {
        Home home = (Home) Launcher.launch(false).get();

        // Each click is followed by settle so the fragment transaction or started activity is
        // complete before the check.
        home.findViewById(R.id.actionViewLists).performClick();
        Launcher.settle();
        assertTrue(Launcher.screen(home) instanceof ManageListsFragment);

        home.findViewById(R.id.actionSettings).performClick();
        Launcher.settle();
        // In the free version the settings button opens ProFeatureFragment rather than the
        // settings themselves.
        assertTrue(Launcher.screen(home) instanceof ProFeatureFragment);

        // Backup is for the full version: the free one shows the upgrade prompt and opens nothing.
        home.findViewById(R.id.actionBackup).performClick();
        Launcher.settle();
        // No activity was started; only the upgrade dialog appears.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(Launcher.dialogShows(home.getString(R.string.BuyFullVersionDefaultMessage)));
        ShadowDialog.getLatestDialog().dismiss();

        home.findViewById(R.id.actionAbout).performClick();
        Launcher.settle();
        // getNextStartedActivity removes the intent it returns, so each check reads only the
        // activity started by the click just before it.
        assertEquals(About.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.actionHelp).performClick();
        Launcher.settle();
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // The help screen is told which page to open through the "pageId" extra.
        assertEquals("doc:christmasgifts:start", help.getStringExtra("pageId"));

        home.findViewById(R.id.actionStatistics).performClick();
        Launcher.settle();
        // Statistics replace the container's fragment like the lists and settings buttons do.
        assertTrue(Launcher.screen(home) instanceof unnamed.StatisticsTabsFragment);
    }
}
