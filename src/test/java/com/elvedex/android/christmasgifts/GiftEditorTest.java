/*
 * Robolectric tests of GiftEditorLite, started the way each screen starts it: the floating menu,
 * the gift dialog's Edit or Assign, a chosen person, or the closet. Each test seeds persons and
 * gifts with GiftsData, builds the next started activity as the editor, types into fields, and
 * picks a status by the spinner position from Gift.getStatusPosition. It then confirms or cancels
 * through the menu and reads back rows from GiftsProvider, PersonsProvider, InClosetProvider or
 * the persons-of-list URI. Launcher.settle follows each save, so the database writes are done
 * before the rows are checked.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.elvedex.android.christmasgifts.app.GiftEditorLite;
import com.elvedex.android.christmasgifts.content.GiftsProvider;
import com.elvedex.android.christmasgifts.content.InClosetProvider;
import com.elvedex.android.christmasgifts.content.ListsProvider;
import com.elvedex.android.christmasgifts.content.PersonsProvider;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppHelper;
import unnamed.Gift;

/** The gift editor from each of its starts. (Robolectric sets the default locale anew before each test.) */
@RunWith(RobolectricTestRunner.class)
public class GiftEditorTest {

    /** Opens the editor as the app's screens do, through its AccessManager. */
    static GiftEditorLite openEditor(Activity home, long giftId, long personId, boolean inCloset, boolean assign) throws Exception {
        ((ChristmasGiftsApp) home.getApplication()).getAccessManager()
                .showGiftEditor(home, giftId, personId, GiftsData.listId(), inCloset, assign);
        // showGiftEditor only queues an intent; this builds the GiftEditorLite it names so the
        // test can drive it.
        return Launcher.startNextActivity(home, GiftEditorLite.class).get();
    }

    /** Floating menu, new gift: an unknown name makes a person on the list; the status writes its flags. */
    @Test
    public void newGiftForAnUnknownPersonFromTheFloatingMenu() throws Exception {
        Activity home = Launcher.launch(false).get();
        home.findViewById(R.id.actionNewGift).performClick();
        GiftEditorLite editor = Launcher.startNextActivity(home, GiftEditorLite.class).get();
        // the free version shows its banner above the form
        assertTrue(((ViewGroup) editor.findViewById(R.id.container)).getChildAt(0) instanceof AdView);

        Launcher.type(editor, R.id.person, "Alice");
        Launcher.type(editor, R.id.description, "Book");
        Launcher.type(editor, R.id.price, "12.5");
        Launcher.type(editor, R.id.note, "blue cover");
        ((Spinner) editor.findViewById(R.id.giftStatus)).setSelection(Gift.ORDERED.getStatusPosition());
        // OK is clicked as a menu item; settle lets the save finish before the finishing check.
        shadowOf(editor).clickMenuItem(R.id.actionOK);
        Launcher.settle();
        assertTrue(editor.isFinishing());

        long listId = GiftsData.listId();
        // Alice must exist once among the persons of the current list, found by pers_name.
        Cursor person = GiftsData.resolver().query(personsOfList(listId), null, "pers_name='Alice'", null, null);
        assertEquals(1, person.getCount());
        person.close();
        Cursor gifts = GiftsData.resolver().query(GiftsProvider.giftsUri, new String[]{"gift_desc", "gift_paid_price",
                "gift_note", "gift_bought", "gift_is_idea", "gift_wrapped", "gift_list_id"}, null, null, null);
        assertTrue(gifts.moveToFirst());
        assertEquals("Book", gifts.getString(0));
        assertEquals(12.5, gifts.getDouble(1), 0.001);
        assertEquals("blue cover", gifts.getString(2));
        // ORDERED is stored as gift_bought 2 with gift_is_idea and gift_wrapped both 0. By
        // contrast, WRAPPED in the next test stores bought 1 and wrapped 1.
        assertEquals(2, gifts.getInt(3));
        assertEquals(0, gifts.getInt(4));
        assertEquals(0, gifts.getInt(5));
        assertEquals(listId, gifts.getLong(6));
        gifts.close();
    }

    /**
     * Appends the list id to ListsProvider.personsUri, so list 3 gives personsUri followed by
     * "/3".
     */
    static android.net.Uri personsOfList(long listId) {
        return android.content.ContentUris.withAppendedId(ListsProvider.personsUri, listId);
    }

    /** The gift view dialog's Edit opens the gift; a new status and price are saved on the same list. */
    @Test
    public void editFromTheGiftDialog() throws Exception {
        Activity home = Launcher.launch(false).get();
        long listId = GiftsData.listId();
        long bob = GiftsData.addPersonToList(listId, "Bob", null, null);
        long giftId = GiftsData.addGift(listId, bob, "Scarf", Gift.TOBUY);
        // The Edit button in the gift dialog's view opens the editor for that gift.
        Launcher.showGiftDialog(home, giftId).getView().findViewById(R.id.actionEdit).performClick();
        GiftEditorLite editor = Launcher.startNextActivity(home, GiftEditorLite.class).get();

        assertEquals("Bob", ((EditText) editor.findViewById(R.id.person)).getText().toString());
        assertEquals("Scarf", ((EditText) editor.findViewById(R.id.description)).getText().toString());
        // The spinner opens on the gift's stored status, TOBUY.
        assertEquals(Gift.TOBUY.getStatusPosition(), ((Spinner) editor.findViewById(R.id.giftStatus)).getSelectedItemPosition());
        ((Spinner) editor.findViewById(R.id.giftStatus)).setSelection(Gift.WRAPPED.getStatusPosition());
        Launcher.type(editor, R.id.price, "30");
        shadowOf(editor).clickMenuItem(R.id.actionOK);
        Launcher.settle();

        Cursor gift = GiftsData.gift(giftId);
        // Changing the status from TOBUY to WRAPPED sets both gift_bought and gift_wrapped to 1.
        assertEquals(1, gift.getInt(gift.getColumnIndex("gift_bought")));
        assertEquals(1, gift.getInt(gift.getColumnIndex("gift_wrapped")));
        assertEquals(30, gift.getDouble(gift.getColumnIndex("gift_paid_price")), 0.001);
        gift.close();
        // The edit updated the gift in place: the list still has exactly one gift.
        assertEquals(1, GiftsData.count(GiftsProvider.giftsUri, "gift_list_id=" + listId));
    }

    /** Delete asks first, then removes the gift and its photo file. */
    @Test
    public void deleteRemovesTheGiftAndItsPhoto() throws Exception {
        Activity home = Launcher.launch(false).get();
        // An empty file in the gifts directory, named in the gift's gift_photo_filename, so the
        // delete has a photo to remove.
        File photo = new File(AppHelper.getGiftsDirectory(home), "0123.jpg");
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        long bob = GiftsData.addPersonToList(GiftsData.listId(), "Bob", null, null);
        long giftId = GiftsData.addGift(GiftsData.listId(), bob, "Scarf", Gift.IDEA, "gift_photo_filename", photo.getName());

        GiftEditorLite editor = openEditor(home, giftId, 0, false, false);
        shadowOf(editor).clickMenuItem(R.id.actionDelete);
        // The negative answer must leave the gift in place; GiftsData.gift gives null only once no
        // row is left.
        Launcher.answerLastDialog(DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(GiftsData.gift(giftId));
        shadowOf(editor).clickMenuItem(R.id.actionDelete);
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        // After the positive answer, the row and the photo file are both gone and the editor
        // closes.
        assertNull(GiftsData.gift(giftId));
        assertFalse(photo.exists());
        assertTrue(editor.isFinishing());
    }

    /** A person and a description are needed: each left empty is refused with its message. */
    @Test
    public void emptyPersonOrDescriptionIsRefused() throws Exception {
        Activity home = Launcher.launch(false).get();
        // Gift id 0 and person id 0 open an empty form for a new gift.
        GiftEditorLite editor = openEditor(home, 0, 0, false, false);
        Launcher.type(editor, R.id.description, "Book");
        shadowOf(editor).clickMenuItem(R.id.actionOK);
        // With only a description typed, OK sets the required-person error on the person field.
        assertEquals(editor.getString(R.string.WarnGiftPersonRequired), ((EditText) editor.findViewById(R.id.person)).getError().toString());
        Launcher.type(editor, R.id.person, "Alice");
        // The second attempt fills the person and clears the description, so the other error
        // shows.
        Launcher.type(editor, R.id.description, "");
        shadowOf(editor).clickMenuItem(R.id.actionOK);
        assertEquals(editor.getString(R.string.WarnGiftDescriptionRequired), ((EditText) editor.findViewById(R.id.description)).getError().toString());
        // Neither refusal closes the form or writes a row.
        assertFalse(editor.isFinishing());
        assertEquals(0, GiftsData.count(GiftsProvider.giftsUri, null));
    }

    /** From a person (the to-do page's call): the person is chosen; earlier gifts give the suggestions; taken-by. */
    @Test
    public void suggestionsAndTakenByForAChosenPerson() throws Exception {
        Activity home = Launcher.launch(false).get();
        long listId = GiftsData.listId();
        long bob = GiftsData.addPersonToList(listId, "Bob", null, null);
        // The store and taken-by values of this earlier gift feed the editor's suggestion
        // adapters.
        GiftsData.addGift(listId, bob, "Scarf", Gift.TOBUY, "gift_store", "Corner shop", "gift_taken_by", "Grandma");

        GiftEditorLite editor = openEditor(home, 0, bob, false, false);
        assertEquals("Bob", ((EditText) editor.findViewById(R.id.person)).getText().toString());
        // Each suggestion list's first item comes from Bob's earlier gift.
        assertEquals("Scarf", ((AutoCompleteTextView) editor.findViewById(R.id.description)).getAdapter().getItem(0));
        assertEquals("Corner shop", ((AutoCompleteTextView) editor.findViewById(R.id.store)).getAdapter().getItem(0));
        AutoCompleteTextView takenBy = editor.findViewById(R.id.takenBy);
        assertEquals("Grandma", takenBy.getAdapter().getItem(0));

        Launcher.type(editor, R.id.description, "Gloves");
        // The taken-by row stays hidden until the status is TAKEN.
        assertFalse(((View) takenBy.getParent()).isShown());
        ((Spinner) editor.findViewById(R.id.giftStatus)).setSelection(Gift.TAKEN.getStatusPosition());
        // settle lets the spinner's selection handler run before visibility is checked again.
        Launcher.settle();
        assertTrue(((View) takenBy.getParent()).isShown());
        // taken by nobody named: stored as "not set"
        shadowOf(editor).clickMenuItem(R.id.actionOK);
        Launcher.settle();
        Cursor gift = GiftsData.resolver().query(GiftsProvider.giftsUri, new String[]{"gift_person_id", "gift_taken_by"}, "gift_desc='Gloves'", null, null);
        assertTrue(gift.moveToFirst());
        assertEquals(bob, gift.getLong(0));
        // An empty taken-by field is saved as the NotSet string, not as null.
        assertEquals(editor.getString(R.string.NotSet), gift.getString(1));
        gift.close();
    }

    /** A name typed over the chosen person, as the on-screen keyboard types it (no key events), makes that person. */
    @Test
    public void aNameTypedOverTheChosenPersonMakesThatPerson() throws Exception {
        Activity home = Launcher.launch(false).get();
        long bob = GiftsData.addPersonToList(GiftsData.listId(), "Bob", null, null);
        GiftEditorLite editor = openEditor(home, 0, bob, false, false);
        // The person field gets focus first, then its text is replaced without key events.
        editor.findViewById(R.id.person).requestFocus();
        Launcher.type(editor, R.id.person, "Dana");
        Launcher.type(editor, R.id.description, "Book");
        shadowOf(editor).clickMenuItem(R.id.actionOK);
        Launcher.settle();
        // Bob gets no gift, so the saved gift went to the newly made Dana.
        assertEquals(0, GiftsData.count(GiftsProvider.giftsUri, "gift_person_id=" + bob));
        assertEquals(1, GiftsData.count(PersonsProvider.personsUri, "pers_name='Dana'"));
    }

    /** The price is read and shown in the locale's format, in its currency. */
    @Test
    public void priceInTheLocaleFormat() throws Exception {
        Locale.setDefault(Locale.FRANCE);
        Activity home = Launcher.launch(false).get();
        GiftEditorLite editor = openEditor(home, 0, 0, false, false);
        // The currency shown follows the default locale, so France shows EUR.
        assertEquals("EUR", ((android.widget.TextView) editor.findViewById(R.id.currency)).getText().toString());
        Launcher.type(editor, R.id.person, "Alice");
        Launcher.type(editor, R.id.description, "Book");
        // The French decimal comma is parsed, so 12,5 is stored as 12.5.
        Launcher.type(editor, R.id.price, "12,5");
        shadowOf(editor).clickMenuItem(R.id.actionOK);
        Launcher.settle();
        Cursor gift = GiftsData.resolver().query(GiftsProvider.giftsUri, new String[]{"gift_id", "gift_paid_price"}, null, null, null);
        assertTrue(gift.moveToFirst());
        assertEquals(12.5, gift.getDouble(1), 0.001);
        long giftId = gift.getLong(0);
        gift.close();

        editor = openEditor(home, giftId, 0, false, false);
        // Reopening the saved gift shows the price in the locale's format again, as 12,5.
        assertEquals("12,5", ((EditText) editor.findViewById(R.id.price)).getText().toString());
    }

    /** Closet: no person, only the closet statuses; then the gift dialog's Assign gives it to a new person. */
    @Test
    public void closetGiftThenAssignedToAPerson() throws Exception {
        Activity home = Launcher.launch(false).get();
        home.findViewById(R.id.actionNewInClosetGift).performClick();
        GiftEditorLite editor = Launcher.startNextActivity(home, GiftEditorLite.class).get();
        // In closet mode the person row is hidden.
        assertFalse(((View) editor.findViewById(R.id.person).getParent()).isShown());
        Spinner status = editor.findViewById(R.id.giftStatus);
        // The closet offers four statuses, with Ordered at position 0.
        assertEquals(4, status.getAdapter().getCount());
        assertEquals(editor.getString(R.string.Ordered), status.getAdapter().getItem(0).toString());
        Launcher.type(editor, R.id.description, "Candle");
        // Position 1 is saved with TOWRAP's bought flag, as the check below proves.
        status.setSelection(1);
        shadowOf(editor).clickMenuItem(R.id.actionOK);
        Launcher.settle();
        Cursor closet = GiftsData.resolver().query(InClosetProvider.closetUri, null, null, null, null);
        assertTrue(closet.moveToFirst());
        // Column 0 of the closet query is read as the gift id for the Assign step.
        long giftId = closet.getLong(0);
        assertEquals(Gift.TOWRAP.getBoughtFlag(), closet.getInt(closet.getColumnIndex("gift_bought")));
        closet.close();

        Launcher.showGiftDialog(home, giftId).getView().findViewById(R.id.actionAssign).performClick();
        editor = Launcher.startNextActivity(home, GiftEditorLite.class).get();
        // Assign shows the person row that closet mode hid.
        assertTrue(editor.findViewById(R.id.person).isShown());
        Launcher.type(editor, R.id.person, "Carol");
        shadowOf(editor).clickMenuItem(R.id.actionOK);
        Launcher.settle();

        // Once assigned, the gift leaves the closet and moves to the current list under a new
        // person Carol.
        assertEquals(0, GiftsData.count(InClosetProvider.closetUri, null));
        Cursor gift = GiftsData.resolver().query(GiftsProvider.giftsUri, new String[]{"gift_list_id", "gift_person_id"},
                "gift_id=" + giftId, null, null);
        assertTrue(gift.moveToFirst());
        assertEquals(GiftsData.listId(), gift.getLong(0));
        long carol = gift.getLong(1);
        gift.close();
        assertEquals(1, GiftsData.count(personsOfList(GiftsData.listId()), "pers_id=" + carol));
    }

    /** Cancel, Up and Back close the form with RESULT_CANCELED and save nothing. */
    @Test
    public void cancelUpAndBackSaveNothing() throws Exception {
        Activity home = Launcher.launch(false).get();
        // Three passes: way 0 clicks Cancel, way 1 clicks Up (android.R.id.home), way 2 presses
        // Back.
        for (int way = 0; way < 3; way++) {
            GiftEditorLite editor = openEditor(home, 0, 0, false, false);
            Launcher.type(editor, R.id.person, "Alice");
            Launcher.type(editor, R.id.description, "Book");
            if (way == 0) {
                shadowOf(editor).clickMenuItem(R.id.actionCancel);
            } else if (way == 1) {
                shadowOf(editor).clickMenuItem(android.R.id.home);
            } else {
                editor.onBackPressed();
            }
            assertTrue(editor.isFinishing());
            // Each way closes the editor with RESULT_CANCELED.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        }
        // Neither a gift nor the typed person Alice was written by any of the three passes.
        assertEquals(0, GiftsData.count(GiftsProvider.giftsUri, null));
        assertEquals(0, GiftsData.count(PersonsProvider.personsUri, null));
    }
}
