package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Spinner;

import com.elvedex.android.christmasgifts.content.GiftsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.Gift;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiftViewDialogTest {

    static View showDialog(Activity home, long giftId) throws Exception {
        ((ChristmasGiftsApp) home.getApplication()).getAccessManager().showGiftDialog(home.getFragmentManager(), giftId);
        Launcher.settle();
        return ((DialogFragment) home.getFragmentManager().findFragmentByTag("GiftViewDialog")).getView();
    }

    /** The dialog shows the gift; a new status writes its flags; the web search looks the description up. */
    @Test
    public void showsTheGiftAndChangesItsStatus() throws Exception {
        Activity home = Launcher.launch(false).get();
        long listId = GiftsData.listId();
        long giftId = GiftsData.addGift(listId, GiftsData.addPerson("Bob", listId), "Red scarf", Gift.TOBUY);
        ContentValues values = new ContentValues();
        values.put("gift_store", "Corner shop");
        values.put("gift_paid_price", 20);
        values.put("gift_note", "wool");
        GiftsData.resolver().update(ContentUris.withAppendedId(GiftsProvider.giftsUri, giftId), values, null, null);

        View view = showDialog(home, giftId);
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
        long giftId = GiftsData.addGift(listId, GiftsData.addPerson("Bob", listId), "Bike", Gift.TAKEN);
        ContentValues values = new ContentValues();
        values.put("gift_taken_by", "Grandma");
        GiftsData.resolver().update(ContentUris.withAppendedId(GiftsProvider.giftsUri, giftId), values, null, null);

        View view = showDialog(home, giftId);
        assertNotNull(Launcher.findText(view, home.getString(R.string.TakenBy) + " Grandma"));
        assertFalse(view.findViewById(R.id.giftStatus).isShown());
    }
}
