package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Gift;

@RunWith(RobolectricTestRunner.class)
public class GiftViewDialogTest {

    /** The dialog shows the gift; a new status writes its flags; the web search looks the description up. */
    @Test
    public void showsTheGiftAndChangesItsStatus() throws Exception {
        Activity home = Launcher.launch(false).get();
        long listId = GiftsData.listId();
        long giftId = GiftsData.addGift(listId, GiftsData.addPersonToList(listId, "Bob", null, null), "Red scarf", Gift.TOBUY,
                "gift_store", "Corner shop", "gift_paid_price", 20, "gift_note", "wool");

        View view = Launcher.showGiftDialog(home, giftId).getView();
        assertNotNull(Launcher.findText(view, "Red scarf"));
        assertNotNull(Launcher.findText(view, "Corner shop"));
        assertNotNull(Launcher.findText(view, "wool"));
        assertFalse(view.findViewById(R.id.actionAssign).isShown());
        Spinner status = view.findViewById(R.id.giftStatus);
        // every status but "taken", which the editor gives
        assertEquals(6, status.getAdapter().getCount());
        assertEquals(Gift.TOBUY.getStatusPosition(), status.getSelectedItemPosition());

        status.setSelection(Gift.READY.getStatusPosition());
        Launcher.settle();
        Cursor gift = GiftsData.gift(giftId);
        assertEquals(Gift.READY, Gift.fromCursor(gift));
        gift.close();

        view.findViewById(R.id.searchOnWebButton).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertTrue(search.getDataString().endsWith("q=Red%20scarf"));
    }

    /** A gift someone else takes shows who, and no status to change. */
    @Test
    public void takenGiftShowsItsTaker() throws Exception {
        Activity home = Launcher.launch(false).get();
        long listId = GiftsData.listId();
        long giftId = GiftsData.addGift(listId, GiftsData.addPersonToList(listId, "Bob", null, null), "Bike", Gift.TAKEN,
                "gift_taken_by", "Grandma");

        View view = Launcher.showGiftDialog(home, giftId).getView();
        assertNotNull(Launcher.findText(view, home.getString(R.string.TakenBy) + " Grandma"));
        assertFalse(view.findViewById(R.id.giftStatus).isShown());
    }
}
