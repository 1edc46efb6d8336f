/*
 * Fills list 1 with gifts in each state, opens the to-do screen from Home's menu, and checks which
 * page each gift appears on, what tapping rows and icons opens, how the check boxes move gifts
 * between pages, and which page is remembered. page selects a tab and returns the list then shown,
 * so each check reads the list after the switch. flag reads a gift's stored column back to show
 * that a tick reached the database. Page 0 lists people with nothing bought; pages 1 to 4 hold
 * gifts to buy, ordered, to wrap and wrapped.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elvedex.android.christmasgifts.app.GiftEditorLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.Gift;

/** The to-do screen (1004): its five pages over the current list, their rows, check boxes and photo overlay. */
@RunWith(RobolectricTestRunner.class)
public class ToDoScreenTest {

    static int flag(long giftId, String column) {
        // try-with-resources closes the cursor even when getColumnIndexOrThrow throws for a
        // missing column.
        try (Cursor c = GiftsData.gift(giftId)) {
            return c.getInt(c.getColumnIndexOrThrow(column));
        }
    }

    static Activity openToDo() throws Exception {
        Activity home = Launcher.launchHome();
        Launcher.clickMenuItem(home, R.id.actionToDoList);
        return home;
    }

    /** Taps tab i of the to-do screen and returns the list of the page shown. */
    static ListView page(Activity home, int i) throws Exception {
        Launcher.selectTab(home, i);
        return Launcher.shownList(Launcher.screen(home));
    }

    @Test
    public void toDoShowsEachPageOfTheCurrentListAndRemembersThePage() throws Exception {
        // Making list 1 the last list opened is what puts it on the to-do screen; the gift on
        // Other must never appear on any page.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setLastListId(1);
        long ann = GiftsData.addPersonToList(1, "Ann", "Family", null);
        GiftsData.addPersonToList(1, "Bob", "Work", null);
        GiftsData.addGift(1, ann, "Book", Gift.TOBUY);
        GiftsData.addGift(1, ann, "Lamp", Gift.ORDERED);
        GiftsData.addGift(1, ann, "Scarf", Gift.TOWRAP);
        GiftsData.addGift(1, ann, "Doll", Gift.WRAPPED);
        GiftsData.addGift(1, ann, "Kite idea", Gift.IDEA);
        long otherList = GiftsData.addList("Other");
        GiftsData.addGift(otherList, ann, "Other list gift", Gift.TOBUY);

        Activity home = openToDo();
        assertEquals(home.getString(R.string.ToDoList), ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        Launcher.save(home, "todo-screen");

        // Ann has a gift bought: only Bob is missed, under his group
        ListView missed = page(home, 0);
        assertNotNull(Launcher.findText(missed, "Bob"));
        assertNotNull(Launcher.findText(missed, "Work"));
        assertNull(Launcher.findText(missed, "Ann"));
        String[] shown = {"Book", "Lamp", "Scarf", "Doll"};
        // Each gift must appear on exactly one page: shown[j] is expected on page j+1 and absent
        // from the others, so Lamp, which is ordered, is found only on page 2.
        for (int i = 1; i <= 4; i++) {
            ListView list = page(home, i);
            for (int j = 0; j < shown.length; j++) {
                assertEquals(shown[j] + " on page " + i, j == i - 1, Launcher.findText(list, shown[j]) != null);
            }
            assertNull(Launcher.findText(list, "Kite idea"));
            assertNull(Launcher.findText(list, "Other list gift"));
        }
        // Tab 4, the last one selected, is stored as the to-do tab.
        assertEquals(4, AppPreferences.getInstance(home).getToDoTab());

        // back to home and to the to-do screen again: the done page shows
        home.onBackPressed();
        Launcher.settle();
        Launcher.clickMenuItem(home, R.id.actionToDoList);
        // Reopening starts on the stored page 4, whose list shows the wrapped Doll.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        assertNotNull(Launcher.findText(Launcher.shownList(Launcher.screen(home)), "Doll"));
    }

    @Test
    public void rowsOpenTheGiftDialogTheGiftEditorAndThePhoto() throws Exception {
        long ann = GiftsData.addPersonToList(1, "Ann", "Family", null);
        long bob = GiftsData.addPersonToList(1, "Bob", "Family", null);
        long book = GiftsData.addGift(1, ann, "Book", Gift.TOBUY, "gift_photo_filename", "book.jpg");
        GiftsData.addGift(1, ann, "Scarf", Gift.TOWRAP);

        Activity home = openToDo();
        // a missed person opens the gift editor on a new gift for them
        Launcher.tapRow(page(home, 0), "Bob");
        // Tapping a missed person starts GiftEditorLite for a new gift, so giftId is 0, and passes
        // Bob's person id and list 1 as extras.
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(GiftEditorLite.class.getName(), editor.getComponent().getClassName());
        assertEquals(0L, editor.getLongExtra("giftId", -1));
        assertEquals(bob, editor.getLongExtra("personId", -1));
        assertEquals(1L, editor.getLongExtra("listId", -1));

        // a gift opens the gift view dialog
        ListView toBuy = page(home, 1);
        Launcher.tapRow(toBuy, "Book");
        assertNotNull(home.getFragmentManager().findFragmentByTag("GiftViewDialog"));
        ((android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("GiftViewDialog")).dismiss();
        // The dialog is dismissed first, so the overlay checks below act on the page itself.
        Launcher.settle();

        // its photo shows over the page; a tap hides it
        View photo = home.findViewById(R.id.photoView);
        assertEquals(View.GONE, photo.getVisibility());
        // Book was stored with a photo file name, so its icon shows the overlay.
        Launcher.row(toBuy, "Book").findViewById(R.id.giftIcon).performClick();
        assertEquals(View.VISIBLE, photo.getVisibility());
        photo.performClick();
        assertEquals(View.GONE, photo.getVisibility());
        // a gift with no photo shows none
        Launcher.row(page(home, 3), "Scarf").findViewById(R.id.giftIcon).performClick();
        // Scarf has no photo file name, so tapping its icon leaves the overlay hidden.
        assertEquals(View.GONE, photo.getVisibility());
    }

    @Test
    public void checkBoxesMoveGiftsFromPageToPage() throws Exception {
        long ann = GiftsData.addPersonToList(1, "Ann", null, null);
        long book = GiftsData.addGift(1, ann, "Book", Gift.TOBUY);
        long lamp = GiftsData.addGift(1, ann, "Lamp", Gift.ORDERED);

        Activity home = openToDo();
        // to buy: ticked is bought, so it is to wrap now
        Launcher.row(page(home, 1), "Book").findViewById(R.id.giftBought).performClick();
        Launcher.settle();
        assertEquals(1, flag(book, "gift_bought"));
        assertNull(Launcher.findText(Launcher.shownList(Launcher.screen(home)), "Book"));
        // ordered: ticked is received, so to wrap
        Launcher.row(page(home, 2), "Lamp").findViewById(R.id.giftBought).performClick();
        Launcher.settle();
        // Receiving an ordered gift sets it bought but not wrapped, so both Lamp and Book now meet
        // on page 3.
        assertEquals(1, flag(lamp, "gift_bought"));
        assertEquals(0, flag(lamp, "gift_wrapped"));
        ListView toWrap = page(home, 3);
        assertNotNull(Launcher.findText(toWrap, "Book"));
        assertNotNull(Launcher.findText(toWrap, "Lamp"));
        // to wrap: the box is the bought one; clearing it puts the gift back to buy
        Launcher.row(toWrap, "Book").findViewById(R.id.giftBought).performClick();
        Launcher.settle();
        // On the to-wrap page the box stands for bought; clearing it stores 0 and sends Book back
        // to page 1.
        assertEquals(0, flag(book, "gift_bought"));
        assertNotNull(Launcher.findText(page(home, 1), "Book"));
    }

    @Test
    public void homeToDoTabSwitchesPagesFromItsBottomNavigation() throws Exception {
        long ann = GiftsData.addPersonToList(1, "Ann", null, null);
        GiftsData.addGift(1, ann, "Scarf", Gift.TOWRAP);
        Activity home = Launcher.launchHome();
        Launcher.selectTab(home, 4);

        Fragment todo = Launcher.shownPage(Launcher.screen(home));
        todo.getView().findViewById(R.id.todoToWrap).performClick();
        Launcher.settle();
        assertEquals(3, AppPreferences.getInstance(home).getCurrentTodoPage());
        assertNotNull(Launcher.findText(Launcher.shownList(todo), "Scarf"));
        Launcher.save(home, "home-todo-tab");
    }
}
