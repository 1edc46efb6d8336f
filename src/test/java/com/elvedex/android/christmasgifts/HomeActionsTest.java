/*
 * Robolectric tests of the home activity's actions: the floating menu, the toolbar menu, Up and
 * Back. tapFloatingButton expands the floating menu if needed, taps one button, settles, and
 * returns the activity intent that tap started, or null when the tap opened a dialog instead. The
 * tests combine it with Launcher's menu helpers. They then check Home.currentFragmentId, the
 * action bar title, the dialogs shown and whether the activity is finishing.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elvedex.android.christmasgifts.app.GiftEditorLite;
import com.elvedex.android.christmasgifts.app.Home;
import com.elvedex.android.christmasgifts.content.ListsProvider;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Gift;
import unnamed.PersonEditDialogFragment;

/** The floating menu, the toolbar's menu, Up and Back on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeActionsTest {

    /**
     * Returns the shadow's next started activity, which is null when the tap started none.
     */
    static Intent tapFloatingButton(Home home, int id) throws Exception {
        FloatingActionsMenu menu = home.findViewById(R.id.floatingMenu);
        if (!menu.isExpanded()) {
            // The expand button is found by its resource name in the app package rather than
            // through R.id. It is clicked only while the menu is collapsed.
            menu.findViewById(home.getResources().getIdentifier("fab_expand_menu_button", "id", home.getPackageName())).performClick();
        }
        menu.findViewById(id).performClick();
        // Settling lets the click's work finish before the started intent is read.
        Launcher.settle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void floatingMenuOpensTheEditorsOfAGiftAClosetGiftAndAPerson() throws Exception {
        Home home = Launcher.launchHome();

        Intent intent = tapFloatingButton(home, R.id.actionNewGift);
        assertEquals(GiftEditorLite.class.getName(), intent.getComponent().getClassName());
        // giftId 0 asks for a new gift, and listId 1 is the default list of a fresh start.
        assertEquals(0, intent.getLongExtra("giftId", -1));
        assertEquals(1, intent.getLongExtra("listId", -1));
        assertFalse(intent.getBooleanExtra("inCloset", true));

        assertTrue(tapFloatingButton(home, R.id.actionNewInClosetGift).getBooleanExtra("inCloset", false));

        // A new person opens a dialog fragment rather than an activity, so no intent is started;
        // the fragment is then found by its tag.
        assertNull(tapFloatingButton(home, R.id.actionNewPerson));
        PersonEditDialogFragment person = (PersonEditDialogFragment) home.getFragmentManager().findFragmentByTag("PersonEditDialog");
        assertEquals(0, person.personId);
        assertEquals(1, person.listId);
        person.dismiss();

        // A new gift on the closet tab goes to the closet.
        Launcher.selectTab(home, 3);
        // The same button as before, but on tab 3 the intent carries inCloset true.
        assertTrue(tapFloatingButton(home, R.id.actionNewGift).getBooleanExtra("inCloset", false));
    }

    @Test
    public void toolbarMenuReachesTheScreensAndUpGoesBackHome() throws Exception {
        long anna = GiftsData.addPersonToList(1, "Anna", null, null);
        GiftsData.addGift(1, anna, "Puzzle", Gift.IDEA, "gift_paid_price", 15);
        GiftsData.addGift(1, anna, "Scarf", Gift.TOBUY, "gift_paid_price", 20, "gift_taken_by", "Mum");
        Home home = Launcher.launchHome();

        Launcher.clickMenuItem(home, R.id.actionToDoList);
        // The to-do screen has id 1004 and the home content 1002, as the Up step below shows.
        assertEquals(1004, home.currentFragmentId);
        shadowOf(home).clickMenuItem(android.R.id.home);
        Launcher.settle();
        assertEquals(1002, home.currentFragmentId);
        // Back on the home content, the title returns to the default list's name, the current
        // year.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), home.getSupportActionBar().getTitle());

        Launcher.clickMenuItem(home, R.id.actionCloset);
        // The closet screen has id 1007, and its title is the InCloset string instead of the list
        // name.
        assertEquals(1007, home.currentFragmentId);
        assertEquals(home.getString(R.string.InCloset), home.getSupportActionBar().getTitle());
        // Back from the closet returns to the home content, just as Up did from the to-do screen.
        home.onBackPressed();
        Launcher.settle();
        assertEquals(1002, home.currentFragmentId);

        Launcher.clickMenuItem(home, R.id.actionPrintIdeasList);
        // The print dialogs list the person with an idea, and the who-what list shows the taker.
        assertTrue(Launcher.dialogShows("Anna"));
        ShadowDialog.getLatestDialog().dismiss();
        Launcher.clickMenuItem(home, R.id.actionPrintWhoWhatList);
        assertTrue(Launcher.dialogShows("Mum"));
        ShadowDialog.getLatestDialog().dismiss();

        // Share, set up next list and lock are the full version's: the free one asks to upgrade, and does nothing.
        for (int id : new int[]{R.id.actionShareAll, R.id.actionShareIdeas, R.id.actionSetUpNextList, R.id.actionLock}) {
            Launcher.clickMenuItem(home, id);
            assertTrue(Launcher.dialogShows(home.getString(R.string.BuyFullVersionDefaultMessage)));
            ShadowDialog.getLatestDialog().dismiss();
        }
        // None of the upgrade prompts changed the screen, finished the activity or added a list.
        assertEquals(1002, home.currentFragmentId);
        assertFalse(home.isFinishing());
        assertEquals(1, GiftsData.count(ListsProvider.listsUri, null));

        // Up on home opens the drawer.
        shadowOf(home).clickMenuItem(android.R.id.home);
        Launcher.settle();
        // Frames are drawn after settling so the drawer reaches its open state before it is
        // checked.
        Launcher.drawFrames(home);
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void doubleBackOnHomeExitsWhenNoPasswordIsSet() throws Exception {
        Home home = Launcher.launchHome();
        home.onBackPressed();
        Launcher.settle();
        // The first press only shows the lock message and leaves the activity running.
        assertNotNull(Launcher.findText(home.getWindow().getDecorView(), home.getString(R.string.BackPressedLockListMessage)));
        assertFalse(home.isFinishing());
        // Both presses must come while the message shows: after it is gone, back starts again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // Once the message has expired, this press counts as a first press again.
        home.onBackPressed();
        Launcher.settle();
        assertFalse(home.isFinishing());
        // A second press while the message shows finishes the activity.
        home.onBackPressed();
        Launcher.settle();
        assertTrue(home.isFinishing());
    }
}
