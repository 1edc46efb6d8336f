package com.elvedex.android.christmasgifts;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.elvedex.android.christmasgifts.content.GiftsProvider;
import com.elvedex.android.christmasgifts.content.ListsProvider;
import com.elvedex.android.christmasgifts.content.PersonsProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Gift;

/** Puts persons and gifts into the app's database through its providers, and reads them back. */
final class GiftsData {
    private GiftsData() {
    }

    static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    static long listId() {
        return ((ChristmasGiftsApp) RuntimeEnvironment.getApplication()).getCurrentListId();
    }

    /** A person linked to the list. */
    static long addPerson(String name, long listId) {
        ContentValues values = new ContentValues();
        values.put("pers_name", name);
        long personId = ContentUris.parseId(resolver().insert(PersonsProvider.personsUri, values));
        values = new ContentValues();
        values.put("plist_person_id", personId);
        values.put("plist_list_id", listId);
        resolver().insert(ContentUris.withAppendedId(ListsProvider.personsUri, listId), values);
        return personId;
    }

    static long addGift(long listId, long personId, String description, Gift status) {
        ContentValues values = new ContentValues();
        values.put("gift_list_id", listId);
        values.put("gift_person_id", personId);
        values.put("gift_desc", description);
        values.put("gift_bought", status.getBoughtFlag());
        values.put("gift_is_idea", status.getIdeaFlag());
        values.put("gift_wrapped", status.getWrappedFlag());
        return ContentUris.parseId(resolver().insert(GiftsProvider.giftsUri, values));
    }

    /** The gift's row (closet gifts too), or null once it is gone. Close it. */
    static Cursor gift(long giftId) {
        Cursor cursor = resolver().query(ContentUris.withAppendedId(GiftsProvider.giftsUri, giftId), null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }

    static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    static int count(Uri uri, String selection) {
        Cursor cursor = resolver().query(uri, null, selection, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /** Presses a button of the last dialog shown (an androidx or platform AlertDialog). */
    static void answerLastDialog(int which) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        Launcher.settle();
    }
}
