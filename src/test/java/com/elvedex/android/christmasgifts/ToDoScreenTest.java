package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.elvedex.android.christmasgifts.app.GiftEditorLite;
import com.elvedex.android.christmasgifts.content.GiftsProvider;
import com.elvedex.android.christmasgifts.content.ListsProvider;
import com.elvedex.android.christmasgifts.content.PersonsProvider;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppPreferences;

/** The to-do screen (1004): its five pages over the current list, their rows, check boxes and photo overlay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToDoScreenTest {

    static final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    static long person(long listId, String name, String group) {
        ContentValues v = new ContentValues();
        v.put("pers_name", name);
        v.put("pers_group", group);
        long id = ContentUris.parseId(resolver.insert(PersonsProvider.personsUri, v));
        ContentValues link = new ContentValues();
        link.put("plist_list_id", listId);
        link.put("plist_person_id", id);
        resolver.insert(Uri.withAppendedPath(ListsProvider.personsUri, String.valueOf(listId)), link);
        return id;
    }

    static long gift(long listId, long personId, String desc, int bought, int wrapped, int idea, String photo) {
        ContentValues v = new ContentValues();
        v.put("gift_list_id", listId);
        v.put("gift_person_id", personId);
        v.put("gift_desc", desc);
        v.put("gift_bought", bought);
        v.put("gift_wrapped", wrapped);
        v.put("gift_is_idea", idea);
        v.put("gift_photo_filename", photo);
        return ContentUris.parseId(resolver.insert(GiftsProvider.giftsUri, v));
    }

    static int flag(long giftId, String column) {
        try (Cursor c = resolver.query(ContentUris.withAppendedId(GiftsProvider.giftsUri, giftId), new String[]{column}, null, null, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Home with its drawer closed. */
    static Activity home() throws Exception {
        Activity home = Launcher.launch(false).get();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        Launcher.settle();
        return home;
    }

    /** Picks the item of the toolbar's menu. */
    static void menu(Activity home, int id) {
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(id));
        menu.performIdentifierAction(id, 0);
    }

    static Activity openToDo() throws Exception {
        Activity home = home();
        menu(home, R.id.actionToDoList);
        Launcher.settle();
        return home;
    }

    /** Taps tab i of the to-do screen and returns the list of the page shown. */
    static ListView page(Activity home, int i) throws Exception {
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(i).view.performClick();
        Launcher.settle();
        return shownList(screen(home));
    }

    static Fragment screen(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** @return the list of the page that the pager of host shows */
    static ListView shownList(Fragment host) {
        ViewPager pager = host.getView().findViewById(R.id.viewpager);
        Fragment page = host.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem());
        return page.getView().findViewById(R.id.list);
    }

    /** Taps the row of the list that shows text. */
    static void tapRow(ListView list, String text) {
        View row = row(list, text);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Launcher.findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void toDoShowsEachPageOfTheCurrentListAndRemembersThePage() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setLastListId(1);
        long ann = person(1, "Ann", "Family");
        person(1, "Bob", "Work");
        gift(1, ann, "Book", 0, 0, 0, null);
        gift(1, ann, "Lamp", 2, 0, 0, null);
        gift(1, ann, "Scarf", 1, 0, 0, null);
        gift(1, ann, "Doll", 1, 1, 0, null);
        gift(1, ann, "Kite idea", 0, 0, 1, null);
        ContentValues other = new ContentValues();
        other.put("list_name", "Other");
        long otherList = ContentUris.parseId(resolver.insert(ListsProvider.listsUri, other));
        gift(otherList, ann, "Other list gift", 0, 0, 0, null);

        Activity home = openToDo();
        assertEquals(home.getString(R.string.ToDoList), ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        Launcher.save(home, "todo-screen");

        // Ann has a gift bought: only Bob is missed, under his group
        ListView missed = page(home, 0);
        assertNotNull(Launcher.findText(missed, "Bob"));
        assertNotNull(Launcher.findText(missed, "Work"));
        assertNull(Launcher.findText(missed, "Ann"));
        String[] shown = {"Book", "Lamp", "Scarf", "Doll"};
        for (int i = 1; i <= 4; i++) {
            ListView list = page(home, i);
            for (int j = 0; j < shown.length; j++) {
                assertEquals(shown[j] + " on page " + i, j == i - 1, Launcher.findText(list, shown[j]) != null);
            }
            assertNull(Launcher.findText(list, "Kite idea"));
            assertNull(Launcher.findText(list, "Other list gift"));
        }
        assertEquals(4, AppPreferences.getInstance(home).getToDoTab());

        // back to home and to the to-do screen again: the done page shows
        home.onBackPressed();
        Launcher.settle();
        menu(home, R.id.actionToDoList);
        Launcher.settle();
        assertEquals(4, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        assertNotNull(Launcher.findText(shownList(screen(home)), "Doll"));
    }

    @Test
    public void rowsOpenTheGiftDialogTheGiftEditorAndThePhoto() throws Exception {
        long ann = person(1, "Ann", "Family");
        long bob = person(1, "Bob", "Family");
        long book = gift(1, ann, "Book", 0, 0, 0, "book.jpg");
        gift(1, ann, "Scarf", 1, 0, 0, null);

        Activity home = openToDo();
        // a missed person opens the gift editor on a new gift for them
        tapRow(page(home, 0), "Bob");
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(GiftEditorLite.class.getName(), editor.getComponent().getClassName());
        assertEquals(0L, editor.getLongExtra("giftId", -1));
        assertEquals(bob, editor.getLongExtra("personId", -1));
        assertEquals(1L, editor.getLongExtra("listId", -1));

        // a gift opens the gift view dialog
        ListView toBuy = page(home, 1);
        tapRow(toBuy, "Book");
        Launcher.settle();
        assertNotNull(home.getFragmentManager().findFragmentByTag("GiftViewDialog"));
        ((android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("GiftViewDialog")).dismiss();
        Launcher.settle();

        // its photo shows over the page; a tap hides it
        View photo = home.findViewById(R.id.photoView);
        assertEquals(View.GONE, photo.getVisibility());
        row(toBuy, "Book").findViewById(R.id.giftIcon).performClick();
        assertEquals(View.VISIBLE, photo.getVisibility());
        photo.performClick();
        assertEquals(View.GONE, photo.getVisibility());
        // a gift with no photo shows none
        row(page(home, 3), "Scarf").findViewById(R.id.giftIcon).performClick();
        assertEquals(View.GONE, photo.getVisibility());
    }

    @Test
    public void checkBoxesMoveGiftsFromPageToPage() throws Exception {
        long ann = person(1, "Ann", null);
        long book = gift(1, ann, "Book", 0, 0, 0, null);
        long lamp = gift(1, ann, "Lamp", 2, 0, 0, null);

        Activity home = openToDo();
        // to buy: ticked is bought, so it is to wrap now
        row(page(home, 1), "Book").findViewById(R.id.giftBought).performClick();
        Launcher.settle();
        assertEquals(1, flag(book, "gift_bought"));
        assertNull(Launcher.findText(shownList(screen(home)), "Book"));
        // ordered: ticked is received, so to wrap
        row(page(home, 2), "Lamp").findViewById(R.id.giftBought).performClick();
        Launcher.settle();
        assertEquals(1, flag(lamp, "gift_bought"));
        assertEquals(0, flag(lamp, "gift_wrapped"));
        ListView toWrap = page(home, 3);
        assertNotNull(Launcher.findText(toWrap, "Book"));
        assertNotNull(Launcher.findText(toWrap, "Lamp"));
        // to wrap: the box is the bought one; clearing it puts the gift back to buy
        row(toWrap, "Book").findViewById(R.id.giftBought).performClick();
        Launcher.settle();
        assertEquals(0, flag(book, "gift_bought"));
        assertNotNull(Launcher.findText(page(home, 1), "Book"));
    }

    @Test
    public void homeToDoTabSwitchesPagesFromItsBottomNavigation() throws Exception {
        long ann = person(1, "Ann", null);
        gift(1, ann, "Scarf", 1, 0, 0, null);
        Activity home = home();
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(4).view.performClick();
        Launcher.settle();

        Fragment todo = screen(home).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":4");
        todo.getView().findViewById(R.id.todoToWrap).performClick();
        Launcher.settle();
        assertEquals(3, AppPreferences.getInstance(home).getCurrentTodoPage());
        assertNotNull(Launcher.findText(shownList(todo), "Scarf"));
        Launcher.save(home, "home-todo-tab");
    }
}
