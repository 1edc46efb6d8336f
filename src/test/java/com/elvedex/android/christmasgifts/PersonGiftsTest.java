package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.elvedex.android.christmasgifts.content.GiftsProvider;
import com.elvedex.android.christmasgifts.content.ListsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.Gift;
import unnamed.HomeActivity;
import unnamed.PersonGiftsFragment;
import unnamed.PersonPreviousGiftsFragment;
import unnamed.PersonViewFragment;
import unnamed.PreviousGiftsFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonGiftsTest {

    /** 1003: the person's name and budget, the gifts under their status sections; tick, tap, long press. */
    @Test
    public void personGiftsScreen() throws Exception {
        Activity home = Launcher.launch(false).get();
        long listId = GiftsData.listId();
        long bob = GiftsData.addPerson("Bob", listId);
        ContentValues budget = new ContentValues();
        budget.put("plist_person_budget", 50);
        GiftsData.resolver().update(ContentUris.withAppendedId(ListsProvider.personsUri, listId), budget, "plist_person_id=" + bob, null);
        long idea = GiftsData.addGift(listId, bob, "Idea gift", Gift.IDEA);
        GiftsData.addGift(listId, bob, "To buy gift", Gift.TOBUY);
        long ordered = GiftsData.addGift(listId, bob, "Ordered gift", Gift.ORDERED);
        long wrapped = GiftsData.addGift(listId, bob, "Wrapped gift", Gift.WRAPPED);
        ContentValues price = new ContentValues();
        price.put("gift_paid_price", 20);
        GiftsData.resolver().update(ContentUris.withAppendedId(GiftsProvider.giftsUri, wrapped), price, null, null);

        ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(R.id.drawer_layout)).closeDrawer(androidx.core.view.GravityCompat.START, false);
        ((HomeActivity) home).showGiftList(bob);
        Launcher.settle();
        View root = page(home, PersonGiftsFragment.class);
        Launcher.save(home, "person-gifts");
        assertEquals("Bob", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString());
        for (int section : new int[]{R.string.Ideas, R.string.ToBuy, R.string.Ordered, R.string.Ready}) {
            assertNotNull(home.getString(section), Launcher.findText(root, home.getString(section)));
        }
        assertNotNull(Launcher.findText(root, "$50.00"));
        assertNotNull(Launcher.findText(root, "$30.00"));

        ListView list = root.findViewById(R.id.list);
        // the idea's tick makes it a gift to buy
        ((CheckBox) rowOf(list, idea).findViewById(R.id.checkbox)).performClick();
        Launcher.settle();
        Cursor gift = GiftsData.gift(idea);
        assertEquals(Gift.TOBUY, Gift.fromCursor(gift));
        gift.close();

        list.performItemClick(rowOf(list, ordered), positionOf(list, ordered), ordered);
        Launcher.settle();
        assertNotNull(home.getFragmentManager().findFragmentByTag("GiftViewDialog"));

        list.getOnItemLongClickListener().onItemLongClick(list, rowOf(list, ordered), positionOf(list, ordered), ordered);
        GiftsData.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        assertNull(GiftsData.gift(ordered));
    }

    static int positionOf(ListView list, long id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemViewType(i) != 0 && list.getAdapter().getItemId(i) == id) {
                return i;
            }
        }
        throw new AssertionError("no row " + id);
    }

    static View rowOf(ListView list, long id) {
        return list.getChildAt(positionOf(list, id) - list.getFirstVisiblePosition());
    }

    /** The view of the person screen's page of this class. */
    static View page(Activity home, Class<?> pageClass) {
        PersonViewFragment person = (PersonViewFragment) ((androidx.fragment.app.FragmentActivity) home)
                .getSupportFragmentManager().findFragmentById(R.id.container);
        for (androidx.fragment.app.Fragment page : person.getChildFragmentManager().getFragments()) {
            if (pageClass.isInstance(page)) {
                return page.getView();
            }
        }
        throw new AssertionError("no page " + pageClass);
    }

    /** The next pages: the person's gifts and ideas from other lists; an idea tapped comes to this list. */
    @Test
    public void earlierGiftsAndIdeas() throws Exception {
        Activity home = Launcher.launch(false).get();
        long listId = GiftsData.listId();
        long bob = GiftsData.addPerson("Bob", listId);
        ContentValues lastYear = new ContentValues();
        lastYear.put("list_name", "Last year");
        long oldList = ContentUris.parseId(GiftsData.resolver().insert(ListsProvider.listsUri, lastYear));
        ContentValues link = new ContentValues();
        link.put("plist_person_id", bob);
        link.put("plist_list_id", oldList);
        GiftsData.resolver().insert(ContentUris.withAppendedId(ListsProvider.personsUri, oldList), link);
        long given = GiftsData.addGift(oldList, bob, "Old bike", Gift.WRAPPED);
        long idea = GiftsData.addGift(oldList, bob, "Kite", Gift.IDEA);
        long otherIdea = GiftsData.addGift(oldList, bob, "Puzzle", Gift.IDEA);
        GiftsData.addGift(listId, bob, "This year's gift", Gift.TOWRAP);

        ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(R.id.drawer_layout)).closeDrawer(androidx.core.view.GravityCompat.START, false);
        ((HomeActivity) home).showGiftList(bob);
        Launcher.settle();
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(home.getString(R.string.PreviousGifts), pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        Launcher.settle();
        View gifts = page(home, PreviousGiftsFragment.class);
        assertNotNull(Launcher.findText(gifts, "Last year"));
        assertNotNull(Launcher.findText(gifts, "Old bike"));
        assertNull(Launcher.findText(gifts, "This year's gift"));
        ListView list = gifts.findViewById(R.id.list);
        list.performItemClick(rowOf(list, given), positionOf(list, given), given);
        Launcher.settle();
        assertNotNull(home.getFragmentManager().findFragmentByTag("GiftViewDialog"));

        pager.setCurrentItem(2);
        Launcher.settle();
        View ideas = page(home, PersonPreviousGiftsFragment.class);
        assertNotNull(Launcher.findText(ideas, "Kite"));
        assertNull(Launcher.findText(ideas, "Old bike"));
        list = ideas.findViewById(R.id.list);
        list.performItemClick(rowOf(list, idea), positionOf(list, idea), idea);
        GiftsData.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, GiftsData.count(GiftsProvider.giftsUri, "gift_id=" + idea + " AND gift_list_id=" + listId));
        assertNull(Launcher.findText(ideas, "Kite"));
        list.getOnItemLongClickListener().onItemLongClick(list, rowOf(list, otherIdea), positionOf(list, otherIdea), otherIdea);
        GiftsData.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        assertNull(GiftsData.gift(otherIdea));
        Launcher.save(home, "person-earlier-ideas");
    }
}
