package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;
import com.elvedex.android.christmasgifts.content.GiftsProvider;
import com.elvedex.android.christmasgifts.content.ListsProvider;

import java.text.NumberFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.ListEditDialogFragment;
import unnamed.ManageListsFragment;

/** Manage lists (1008): the lists with their counts, the popup that edits or deletes one; setting up next year's list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ManageListsScreenTest {

    @After
    public void tearDown() {
        BillingClient.setOwnedSkusForTest();
    }

    static long list(String name) {
        ContentValues v = new ContentValues();
        v.put("list_name", name);
        return ContentUris.parseId(ToDoScreenTest.resolver.insert(ListsProvider.listsUri, v));
    }

    static Activity openLists() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setLastListId(1);
        Activity home = ToDoScreenTest.home();
        home.findViewById(R.id.actionViewLists).performClick();
        Launcher.settle();
        return home;
    }

    /** Taps the list's row and picks item in its popup. */
    static void pick(Activity home, String listName, int item) throws Exception {
        ToDoScreenTest.tapRow(home.findViewById(R.id.lists), listName);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        Launcher.settle();
    }

    static String name(long listId) {
        try (Cursor c = ToDoScreenTest.resolver.query(ContentUris.withAppendedId(ListsProvider.listsUri, listId), null, null, null, null)) {
            return c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow("list_name")) : null;
        }
    }

    @Test
    public void everyListShowsWithItsPeopleGiftsAndSpent() throws Exception {
        long ann = ToDoScreenTest.person(1, "Ann", null);
        ToDoScreenTest.person(1, "Bob", null);
        long book = ToDoScreenTest.gift(1, ann, "Book", 1, 0, 0, null);
        ContentValues price = new ContentValues();
        price.put("gift_paid_price", 12.5);
        ToDoScreenTest.resolver.update(ContentUris.withAppendedId(GiftsProvider.giftsUri, book), price, null, null);
        list("Birthdays");

        Activity home = openLists();
        assertEquals(ManageListsFragment.class, ToDoScreenTest.screen(home).getClass());
        assertEquals(home.getString(R.string.ManageLists), ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        Launcher.save(home, "manage-lists");
        ListView lists = home.findViewById(R.id.lists);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // newest first
        assertNotNull(Launcher.findText(lists.getChildAt(0), "Birthdays"));
        assertNotNull(Launcher.findText(lists.getChildAt(1), year));
        NumberFormat money = NumberFormat.getCurrencyInstance();
        money.setCurrency(((ChristmasGiftsApp) home.getApplication()).getCurrency());
        assertEquals("2", ((TextView) lists.getChildAt(1).findViewById(R.id.listPeople)).getText().toString());
        assertEquals("1", ((TextView) lists.getChildAt(1).findViewById(R.id.listGiftsCount)).getText().toString());
        assertEquals(money.format(12.5), ((TextView) lists.getChildAt(1).findViewById(R.id.listSpent)).getText().toString());
        assertEquals(money.format(0), ((TextView) lists.getChildAt(0).findViewById(R.id.listSpent)).getText().toString());
    }

    @Test
    public void deleteIsRefusedForTheCurrentListAndConfirmedForAnother() throws Exception {
        long other = list("Birthdays");
        Activity home = openLists();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

        pick(home, year, R.id.menuDelete);
        assertEquals(home.getString(R.string.ListStillInUse), ShadowToast.getTextOfLatestToast());
        assertEquals(year, name(1));

        pick(home, "Birthdays", R.id.menuDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertNull(name(other));
        assertNull(Launcher.findText(home.findViewById(R.id.lists), "Birthdays"));
    }

    @Test
    public void editOpensTheListEditorOnThatList() throws Exception {
        list("Birthdays");
        Activity home = openLists();
        pick(home, "Birthdays", R.id.menuEdit);
        ListEditDialogFragment editor = (ListEditDialogFragment) home.getFragmentManager().findFragmentByTag("ListEditDialog");
        assertEquals("Birthdays", ((TextView) editor.getDialog().findViewById(R.id.listName)).getText().toString());
    }

    @Test
    public void setUpNextListIsOnlyInTheFullVersion() throws Exception {
        Activity home = ToDoScreenTest.home();
        ToDoScreenTest.menu(home, R.id.actionSetUpNextList);
        Launcher.settle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.BuyFullVersionDefaultMessage),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        try (Cursor c = ToDoScreenTest.resolver.query(ListsProvider.listsUri, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void setUpNextListMakesANewListWithTheSamePeopleTheCurrentOne() throws Exception {
        BillingClient.setOwnedSkusForTest("full_features");
        ContentValues last = new ContentValues();
        last.put("list_name", "Last year");
        ToDoScreenTest.resolver.update(ContentUris.withAppendedId(ListsProvider.listsUri, 1), last, null, null);
        long ann = ToDoScreenTest.person(1, "Ann", null);
        ToDoScreenTest.gift(1, ann, "Book", 1, 0, 0, null);
        Activity home = ToDoScreenTest.home();
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("1", ((TextView) home.findViewById(R.id.nbPurchased)).getText().toString());

        ToDoScreenTest.menu(home, R.id.actionSetUpNextList);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        long next = ((ChristmasGiftsApp) home.getApplication()).getCurrentListId();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(year, name(next));
        assertEquals(next, AppPreferences.getInstance(home).getLastListId());
        try (Cursor people = ToDoScreenTest.resolver.query(ContentUris.withAppendedId(ListsProvider.personsUri, next), null, null, null, null)) {
            assertEquals(1, people.getCount());
        }
        // home shows the new list, where nothing is bought yet
        assertEquals(year, ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        assertEquals("0", ((TextView) home.findViewById(R.id.nbPurchased)).getText().toString());
        Launcher.save(home, "next-list");
    }

    @Test
    public void setUpNextListFromTheListsManagerKeepsItOpen() throws Exception {
        BillingClient.setOwnedSkusForTest("full_features");
        Activity home = openLists();
        ShadowDialog.getLatestDialog().dismiss();
        ToDoScreenTest.menu(home, R.id.actionSetUpNextList);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertEquals(ManageListsFragment.class, ToDoScreenTest.screen(home).getClass());
        assertEquals(2, ((ListView) home.findViewById(R.id.lists)).getChildCount());
        assertEquals(AppPreferences.getInstance(home).getLastListId(), ((ChristmasGiftsApp) home.getApplication()).getCurrentListId());
    }
}
