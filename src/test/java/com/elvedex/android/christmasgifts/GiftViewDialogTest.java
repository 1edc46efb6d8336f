/*
 * Robolectric tests of the gift view dialog. Each test seeds the default list through GiftsData,
 * launches the home activity through Launcher, opens the dialog for the new gift and checks its
 * views. The first test then changes the status in the dialog's spinner and follows that change to
 * the to-do tab and to the person's gift list, so the selection must be settled before those
 * screens are read. The second test checks that a taken gift shows its taker's name where the
 * status spinner would be.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Gift;
import unnamed.HomeActivity;
import unnamed.PersonGiftsFragment;

@RunWith(RobolectricTestRunner.class)
public class GiftViewDialogTest {

    /** The dialog shows the gift; a gift set to Ready is done on the to-do screen and ready on the person screen; the web search looks the description up. */
    @Test
    public void showsTheGiftAndChangesItsStatus() throws Exception {
        Activity home = Launcher.launchHome();
        long listId = GiftsData.listId();
        long bob = GiftsData.addPersonToList(listId, "Bob", null, null);
        // TOBUY supplies the status flags; the trailing name, value pairs fill the store, price
        // and note columns that the dialog must show below.
        long giftId = GiftsData.addGift(listId, bob, "Red scarf", Gift.TOBUY,
                "gift_store", "Corner shop", "gift_paid_price", 20, "gift_note", "wool");

        View view = Launcher.showGiftDialog(home, giftId).getView();
        assertNotNull(Launcher.findText(view, "Red scarf"));
        assertNotNull(Launcher.findText(view, "Corner shop"));
        assertNotNull(Launcher.findText(view, "wool"));
        // For a gift that already has a person, the assign action is not shown.
        assertFalse(view.findViewById(R.id.actionAssign).isShown());
        Spinner status = view.findViewById(R.id.giftStatus);
        // every status but "taken", which the editor gives
        assertEquals(6, status.getAdapter().getCount());
        // The spinner starts on the stored status, which getStatusPosition maps to an adapter
        // position.
        assertEquals(Gift.TOBUY.getStatusPosition(), status.getSelectedItemPosition());

        status.setSelection(Gift.READY.getStatusPosition());
        // Settling lets the selection take effect, so the to-do and person screens below read the
        // new status.
        Launcher.settle();

        view.findViewById(R.id.searchOnWebButton).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The description goes into the q parameter percent-encoded, so its space becomes %20.
        assertTrue(search.getDataString().endsWith("q=Red%20scarf"));
        // Cancel only closes the dialog; the status chosen above still shows on the later screens.
        view.findViewById(R.id.actionCancel).performClick();

        Launcher.clickMenuItem(home, R.id.actionToDoList);
        // Page 4 is the to-do tab, where the now-ready gift is listed.
        assertNotNull(Launcher.findText(ToDoScreenTest.page(home, 4), "Red scarf"));
        ((HomeActivity) home).showGiftList(bob);
        Launcher.settle();
        ListView gifts = PersonGiftsTest.page(home, PersonGiftsFragment.class).findViewById(R.id.list);
        // The person's gift list puts a status header row before the gift, so the header text
        // comes first and the description second.
        assertEquals(Arrays.asList(home.getString(R.string.Ready), "Red scarf"), Launcher.rowTexts(gifts));
    }

    /** A gift someone else takes shows who, and no status to change. */
    @Test
    public void takenGiftShowsItsTaker() throws Exception {
        Activity home = Launcher.launch(false).get();
        long listId = GiftsData.listId();
        long giftId = GiftsData.addGift(listId, GiftsData.addPersonToList(listId, "Bob", null, null), "Bike", Gift.TAKEN,
                "gift_taken_by", "Grandma");

        View view = Launcher.showGiftDialog(home, giftId).getView();
        // The taker's name follows the TakenBy string after one space.
        assertNotNull(Launcher.findText(view, home.getString(R.string.TakenBy) + " Grandma"));
        assertFalse(view.findViewById(R.id.giftStatus).isShown());
    }
}
