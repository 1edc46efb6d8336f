/*
 * Drives the person screen with fixture rows written straight to the content providers, then
 * checks what the screen shows and what its gestures write back. Each test launches home, adds
 * people and gifts to the current list (and, in the second test, to an older list), opens the
 * person through showGiftList and settles before reading any view, since the pages fill in only
 * after queued work runs. page() searches the person screen's child fragments, so the pager page
 * it looks for must already have been created. After each gesture, the database effect is read
 * back through GiftsData.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.elvedex.android.christmasgifts.content.GiftsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Gift;
import unnamed.HomeActivity;
import unnamed.PersonGiftsFragment;
import unnamed.PersonPreviousGiftsFragment;
import unnamed.PersonViewFragment;
import unnamed.PreviousGiftsFragment;

@RunWith(RobolectricTestRunner.class)
public class PersonGiftsTest {

    /** 1003: the person's name and budget, the gifts under their status sections; tick, tap, long press. */
    @Test
    public void personGiftsScreen() throws Exception {
        Activity home = Launcher.launchHome();
        long listId = GiftsData.listId();
        long bob = GiftsData.addPersonToList(listId, "Bob", null, 50.0);
        long idea = GiftsData.addGift(listId, bob, "Idea gift", Gift.IDEA);
        GiftsData.addGift(listId, bob, "To buy gift", Gift.TOBUY);
        long ordered = GiftsData.addGift(listId, bob, "Ordered gift", Gift.ORDERED);
        // The wrapped gift is the only one with a paid price, 20, so the $30.00 checked below
        // matches the 50 budget less the 20 paid.
        GiftsData.addGift(listId, bob, "Wrapped gift", Gift.WRAPPED, "gift_paid_price", 20);

        ((HomeActivity) home).showGiftList(bob);
        // The person screen and its pages must exist before page() searches its child fragments.
        Launcher.settle();
        View root = page(home, PersonGiftsFragment.class);
        Launcher.save(home, "person-gifts");
        assertEquals("Bob", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString());
        // Each status heading must be on screen; the heading's own text is the failure message, so
        // a missing heading is named.
        for (int section : new int[]{R.string.Ideas, R.string.ToBuy, R.string.Ordered, R.string.Ready}) {
            assertNotNull(home.getString(section), Launcher.findText(root, home.getString(section)));
        }
        assertNotNull(Launcher.findText(root, "$50.00"));
        assertNotNull(Launcher.findText(root, "$30.00"));

        ListView list = root.findViewById(R.id.list);
        // a row recycled from a gift to the idea and back to the gift shows a gift icon again
        java.util.List<String> rows = Launcher.rowTexts(list);
        // Builds a fresh row for the to-buy gift, rebinds that same view to the idea, then back;
        // if binding sets the idea icon but never resets it, the last binding keeps ic_idea.
        View recycled = list.getAdapter().getView(rows.indexOf("To buy gift"), null, list);
        list.getAdapter().getView(rows.indexOf("Idea gift"), recycled, list);
        list.getAdapter().getView(rows.indexOf("To buy gift"), recycled, list);
        assertNotEquals(R.drawable.ic_idea, shadowOf(((ImageView) recycled.findViewById(R.id.type)).getDrawable()).getCreatedFromResId());
        // the idea's tick makes it a gift to buy
        ((CheckBox) Launcher.row(list, "Idea gift").findViewById(R.id.checkbox)).performClick();
        // The status change must land before the gift row is read back.
        Launcher.settle();
        // The returned cursor belongs to the caller, hence the close right after reading the
        // status.
        Cursor gift = GiftsData.gift(idea);
        assertEquals(Gift.TOBUY, Gift.fromCursor(gift));
        gift.close();

        Launcher.tapRow(list, "Ordered gift");
        assertNotNull(home.getFragmentManager().findFragmentByTag("GiftViewDialog"));

        // A long press asks for confirmation, and the positive answer deletes the gift, so the
        // lookup then gives null.
        Launcher.longPressRow(list, "Ordered gift");
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        assertNull(GiftsData.gift(ordered));
    }

    /** The view of the person screen's page of this class. */
    static View page(Activity home, Class<?> pageClass) {
        // The cast holds only while the person screen is the current screen; otherwise it fails
        // with a ClassCastException, not the AssertionError below.
        PersonViewFragment person = (PersonViewFragment) Launcher.screen(home);
        for (androidx.fragment.app.Fragment page : person.getChildFragmentManager().getFragments()) {
            if (pageClass.isInstance(page)) {
                return page.getView();
            }
        }
        // Reached when no child page of that type exists yet, for instance a pager page not yet
        // created; the class is put in the message.
        throw new AssertionError("no page " + pageClass);
    }

    /** The next pages: the person's gifts and ideas from other lists; an idea tapped comes to this list. */
    @Test
    public void earlierGiftsAndIdeas() throws Exception {
        Activity home = Launcher.launchHome();
        long listId = GiftsData.listId();
        long bob = GiftsData.addPersonToList(listId, "Bob", null, null);
        long oldList = GiftsData.addList("Last year");
        // Linking the person to a second list is what makes the gifts from that list show on the
        // earlier pages.
        GiftsData.linkPerson(oldList, bob, null);
        GiftsData.addGift(oldList, bob, "Old bike", Gift.WRAPPED);
        long idea = GiftsData.addGift(oldList, bob, "Kite", Gift.IDEA);
        long otherIdea = GiftsData.addGift(oldList, bob, "Puzzle", Gift.IDEA);
        // A gift on the current list, which the earlier-gifts page must leave out.
        GiftsData.addGift(listId, bob, "This year's gift", Gift.TOWRAP);

        ((HomeActivity) home).showGiftList(bob);
        Launcher.settle();
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.viewpager);
        // The pages are the person's gifts, then earlier gifts at index 1, then earlier ideas at
        // index 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(home.getString(R.string.PreviousGifts), pager.getAdapter().getPageTitle(1));
        // Selecting the page and settling creates its fragment, which page() can then find.
        pager.setCurrentItem(1);
        Launcher.settle();
        View gifts = page(home, PreviousGiftsFragment.class);
        assertNotNull(Launcher.findText(gifts, "Last year"));
        assertNotNull(Launcher.findText(gifts, "Old bike"));
        assertNull(Launcher.findText(gifts, "This year's gift"));
        ListView list = gifts.findViewById(R.id.list);
        Launcher.tapRow(list, "Old bike");
        assertNotNull(home.getFragmentManager().findFragmentByTag("GiftViewDialog"));

        pager.setCurrentItem(2);
        Launcher.settle();
        View ideas = page(home, PersonPreviousGiftsFragment.class);
        assertNotNull(Launcher.findText(ideas, "Kite"));
        assertNull(Launcher.findText(ideas, "Old bike"));
        list = ideas.findViewById(R.id.list);
        Launcher.tapRow(list, "Kite");
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        // The idea's own row, found by its id, now carries the current list's id.
        assertEquals(1, GiftsData.count(GiftsProvider.giftsUri, "gift_id=" + idea + " AND gift_list_id=" + listId));
        // Once the idea is on this list, the page of ideas from other lists drops it.
        assertNull(Launcher.findText(ideas, "Kite"));
        Launcher.longPressRow(list, "Puzzle");
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        assertNull(GiftsData.gift(otherIdea));
        Launcher.save(home, "person-earlier-ideas");
    }
}
