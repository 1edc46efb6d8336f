/*
 * Robolectric tests of the lists manager screen and of setting up the next list. Tests seed data
 * through GiftsData, start Home through Launcher, and act through Launcher's taps, popup menus and
 * dialog answers; openLists also opens the manager. Each result is checked both in the provider,
 * through name and GiftsData.count, and on screen. The full-version action is enabled by owning
 * the full_features SKU before launch.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;
import com.elvedex.android.christmasgifts.content.ListsProvider;

import java.text.NumberFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.Gift;
import unnamed.ManageListsFragment;

/**
 * Manage lists (1008): the lists with their counts, the popup that deletes one (its edit: PersonListEditorTest);
 * setting up next year's list.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageListsScreenTest {

    /**
     * Storing list 1 as the last list before launching makes Home start on the year list; the
     * manager then opens over it.
     */
    static Activity openLists() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setLastListId(1);
        Activity home = Launcher.launchHome();
        home.findViewById(R.id.actionViewLists).performClick();
        Launcher.settle();
        return home;
    }

    static String name(long listId) {
        // Queries one list by id through the provider and returns null once no row remains, which
        // tests use to prove a deletion.
        try (Cursor c = GiftsData.resolver().query(ContentUris.withAppendedId(ListsProvider.listsUri, listId), null, null, null, null)) {
            return c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow("list_name")) : null;
        }
    }

    @Test
    public void everyListShowsWithItsPeopleGiftsAndSpent() throws Exception {
        long ann = GiftsData.addPersonToList(1, "Ann", null, null);
        GiftsData.addPersonToList(1, "Bob", null, null);
        // The single gift in list 1 is to wrap, which the row below counts as 1 gift and 12.50
        // spent.
        GiftsData.addGift(1, ann, "Book", Gift.TOWRAP, "gift_paid_price", 12.5);
        GiftsData.addList("Birthdays");

        Activity home = openLists();
        // The exact class is compared, so a subclass of the manager would fail.
        assertEquals(ManageListsFragment.class, Launcher.screen(home).getClass());
        assertEquals(home.getString(R.string.ManageLists), ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        Launcher.save(home, "manage-lists");
        ListView lists = home.findViewById(R.id.lists);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // newest first
        assertNotNull(Launcher.findText(lists.getChildAt(0), "Birthdays"));
        assertNotNull(Launcher.findText(lists.getChildAt(1), year));
        NumberFormat money = NumberFormat.getCurrencyInstance();
        // Formatting with the app's own currency makes the expected amounts match however the app
        // chooses to show money.
        money.setCurrency(((ChristmasGiftsApp) home.getApplication()).getCurrency());
        assertEquals("2", Launcher.text(lists.getChildAt(1), R.id.listPeople));
        assertEquals("1", Launcher.text(lists.getChildAt(1), R.id.listGiftsCount));
        assertEquals(money.format(12.5), Launcher.text(lists.getChildAt(1), R.id.listSpent));
        // Birthdays has no gifts, so its spent column shows zero in the same currency.
        assertEquals(money.format(0), Launcher.text(lists.getChildAt(0), R.id.listSpent));
    }

    @Test
    public void deleteIsRefusedForTheCurrentListAndConfirmedForAnother() throws Exception {
        long other = GiftsData.addList("Birthdays");
        Activity home = openLists();
        ListView lists = home.findViewById(R.id.lists);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

        // Tapping a row opens its popup menu; deleting the current list, list 1, is refused with a
        // toast.
        Launcher.tapRow(lists, year);
        Launcher.clickPopupMenuItem(R.id.menuDelete);
        assertEquals(home.getString(R.string.ListStillInUse), ShadowToast.getTextOfLatestToast());
        // List 1 still has its year name, so it was not deleted.
        assertEquals(year, name(1));

        Launcher.tapRow(lists, "Birthdays");
        Launcher.clickPopupMenuItem(R.id.menuDelete);
        // Another list asks for confirmation; the positive answer removes it from the provider and
        // from the shown rows.
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        assertNull(name(other));
        assertNull(Launcher.findText(lists, "Birthdays"));
    }

    @Test
    public void setUpNextListMakesANewListWithTheSamePeopleTheCurrentOne() throws Exception {
        BillingClient.setOwnedSkusForTest("full_features");
        // Renaming list 1 lets the new list, named after the current year, be told apart from it.
        GiftsData.update(ContentUris.withAppendedId(ListsProvider.listsUri, 1), "list_name", "Last year");
        long ann = GiftsData.addPersonToList(1, "Ann", null, null);
        GiftsData.addGift(1, ann, "Book", Gift.TOWRAP);
        Activity home = Launcher.launchHome();
        // A dialog shows on launch in this setup; it is dismissed before the toolbar menu is used.
        ShadowDialog.getLatestDialog().dismiss();
        // One gift counts as purchased: Ann's book, still to wrap.
        assertEquals("1", Launcher.text(home.getWindow().getDecorView(), R.id.nbPurchased));

        Launcher.clickMenuItem(home, R.id.actionSetUpNextList);
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        // The assertions below prove that the id GiftsData.listId returns is the new list.
        long next = GiftsData.listId();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(year, name(next));
        assertEquals(next, AppPreferences.getInstance(home).getLastListId());
        // Ann is carried into the new list, so it holds one person.
        assertEquals(1, GiftsData.count(ContentUris.withAppendedId(ListsProvider.personsUri, next), null));
        // home shows the new list, where nothing is bought yet
        assertEquals(year, ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        // The new list has no gifts, so nothing counts as purchased.
        assertEquals("0", Launcher.text(home.getWindow().getDecorView(), R.id.nbPurchased));
        Launcher.save(home, "next-list");
    }

    @Test
    public void setUpNextListFromTheListsManagerKeepsItOpen() throws Exception {
        BillingClient.setOwnedSkusForTest("full_features");
        Activity home = openLists();
        // As in the test above, the dialog shown on launch is dismissed before the menu is used.
        ShadowDialog.getLatestDialog().dismiss();
        Launcher.clickMenuItem(home, R.id.actionSetUpNextList);
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        // Set up from the manager, the new list leaves the manager on screen rather than going
        // back to Home.
        assertEquals(ManageListsFragment.class, Launcher.screen(home).getClass());
        // Two rows now: the year list and the new one.
        assertEquals(2, ((ListView) home.findViewById(R.id.lists)).getChildCount());
        // The new list is stored as the last list even though the manager stays open.
        assertEquals(AppPreferences.getInstance(home).getLastListId(), GiftsData.listId());
    }
}
