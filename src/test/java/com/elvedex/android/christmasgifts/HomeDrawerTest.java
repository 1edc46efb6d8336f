package com.elvedex.android.christmasgifts;

import static com.elvedex.android.christmasgifts.HomeContentTest.gift;
import static com.elvedex.android.christmasgifts.HomeContentTest.person;
import static com.elvedex.android.christmasgifts.HomeContentTest.resolver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.BillingClient;
import com.elvedex.android.christmasgifts.app.About;
import com.elvedex.android.christmasgifts.app.Home;
import com.elvedex.android.christmasgifts.content.ListsProvider;
import com.elvedex.android.lib.app.support.HelpActivity;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AcquireDialogFragment;
import unnamed.AppPreferences;
import unnamed.ManageListsFragment;
import unnamed.ProFeatureFragment;
import unnamed.PurchasesManager;

/** The navigation drawer: the gift lists and the buttons below them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeDrawerTest {

    @After
    public void tearDown() {
        BillingClient.setOwnedSkusForTest();
    }

    static long list(String name) {
        ContentValues v = new ContentValues();
        v.put("list_name", name);
        return Long.parseLong(resolver().insert(ListsProvider.listsUri, v).getLastPathSegment());
    }

    static View row(ListView lists, String name) {
        for (int i = 0; i < lists.getChildCount(); i++) {
            View row = lists.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.listName)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no list " + name);
    }

    static void tap(ListView lists, String name) throws Exception {
        View row = row(lists, name);
        int position = lists.getPositionForView(row);
        lists.performItemClick(row, position, lists.getItemIdAtPosition(position));
        Launcher.settle();
    }

    static String text(View row, int id) {
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    @Test
    public void drawerListsTheListsWithTheirCountsAndTheFreeVersionKeepsListOne() throws Exception {
        long anna = person("Anna", null, null);
        person("Bob", null, null);
        gift(anna, "Book", 30, 1, 0, 1);
        gift(anna, "Pen", 4.5, 2, 0, 0);
        gift(anna, "Kite", 10, 0, 0, 0);
        list("Party");
        long office = list("Office");
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

        Home home = (Home) Launcher.launch(false).get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ListView lists = home.findViewById(R.id.lists);
        // The newest list first; the app starts on it.
        assertEquals("Office", text(lists.getChildAt(0), R.id.listName));
        assertEquals(office, home.getCurrentListId());
        assertEquals(View.VISIBLE, row(lists, "Office").findViewById(R.id.listSelectedIndicator).getVisibility());
        View yearRow = row(lists, year);
        assertEquals(View.INVISIBLE, yearRow.findViewById(R.id.listSelectedIndicator).getVisibility());
        assertEquals("2", text(yearRow, R.id.listPeople));
        assertEquals("2", text(yearRow, R.id.listGiftsCount));
        assertEquals("$34.50", text(yearRow, R.id.listSpent));
        Launcher.save(home, "home-drawer");

        // Without the full version, any list tapped opens list 1.
        tap(lists, "Party");
        assertEquals(1, home.getCurrentListId());
        assertEquals(1, AppPreferences.getInstance(home).getLastListId());
        assertEquals(year, home.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, row(lists, year).findViewById(R.id.listSelectedIndicator).getVisibility());
        assertEquals(View.INVISIBLE, row(lists, "Party").findViewById(R.id.listSelectedIndicator).getVisibility());
        HomeContentTest.drawFrames(home);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // The free version's long press deletes no list.
        drawer.openDrawer(GravityCompat.START, false);
        Launcher.settle();
        View party = row(lists, "Party");
        assertTrue(lists.getOnItemLongClickListener().onItemLongClick(lists, party, lists.getPositionForView(party), 2));
        Launcher.settle();
        Cursor cursor = resolver().query(ListsProvider.listsUri, null, null, null, null);
        assertEquals(3, cursor.getCount());
        cursor.close();
    }

    @Test
    public void withTheFullVersionATappedListBecomesCurrent() throws Exception {
        BillingClient.setOwnedSkusForTest("full_features");
        new PurchasesManager(org.robolectric.RuntimeEnvironment.getApplication()).storeVersion(1);
        person("Anna", null, null);
        long party = list("Party");
        list("Office");

        Home home = (Home) Launcher.launch(false).get();
        ListView lists = home.findViewById(R.id.lists);
        tap(lists, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        HomeContentTest.selectTab(home, 1);
        assertEquals(java.util.List.of(" - ", "Anna"), HomeContentTest.rows(HomeContentTest.pageList(home)));
        HomeContentTest.selectTab(home, 4);
        assertEquals(2, missedToDo(home).getAdapter().getCount()); // Anna under her group
        // The home tabs follow the list made current.
        tap(lists, "Party");
        HomeContentTest.selectTab(home, 1);
        assertEquals(0, HomeContentTest.pageList(home).getAdapter().getCount());
        HomeContentTest.selectTab(home, 4);
        assertEquals(0, missedToDo(home).getAdapter().getCount());
        assertEquals(party, home.getCurrentListId());
        assertEquals(party, AppPreferences.getInstance(home).getLastListId());
        assertEquals("Party", home.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, row(lists, "Party").findViewById(R.id.listSelectedIndicator).getVisibility());
        assertEquals(View.INVISIBLE, row(lists, "Office").findViewById(R.id.listSelectedIndicator).getVisibility());
    }

    /** The list of the to-do tab's first page, the people still missing a gift. */
    static ListView missedToDo(Home home) {
        androidx.fragment.app.Fragment todo = HomeContentTest.page(home);
        return todo.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView().findViewById(R.id.list);
    }

    @Test
    public void drawerButtonsReachTheirScreens() throws Exception {
        Home home = (Home) Launcher.launch(false).get();

        home.findViewById(R.id.actionBuy).performClick();
        Launcher.settle();
        AcquireDialogFragment acquire = (AcquireDialogFragment) home.getSupportFragmentManager().findFragmentByTag("acquire_dialog");
        assertTrue(acquire.getDialog().isShowing());
        acquire.dismiss();

        home.findViewById(R.id.actionViewLists).performClick();
        Launcher.settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ManageListsFragment);

        home.findViewById(R.id.actionSettings).performClick();
        Launcher.settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProFeatureFragment);

        // Backup is for the full version: the free one shows the upgrade prompt.
        home.findViewById(R.id.actionBackup).performClick();
        Launcher.settle();
        assertNotNull(Launcher.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                home.getString(R.string.BuyFullVersionDefaultMessage)));
        ShadowDialog.getLatestDialog().dismiss();

        home.findViewById(R.id.actionAbout).performClick();
        Launcher.settle();
        assertEquals(About.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.actionHelp).performClick();
        Launcher.settle();
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("doc:christmasgifts:start", help.getStringExtra("pageId"));

        home.findViewById(R.id.actionStatistics).performClick();
        Launcher.settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof unnamed.StatisticsFragment3);
    }
}
