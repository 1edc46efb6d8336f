/*
 * Test helpers that write rows straight through the app's content providers on the Robolectric
 * application, so each test can build its data before a screen is launched. The variadic
 * columnsAndValues arrays become ContentValues in values, which reads them as name, value pairs.
 * addGift and addClosetGift share flags, which first derives the bought, idea and wrapped columns
 * from a Gift status and then applies the extra pairs. Each insert returns the new row's id parsed
 * from the URI the provider hands back, so ids chain from addPerson into linkPerson and addGift.
 */
package com.elvedex.android.christmasgifts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.elvedex.android.christmasgifts.content.GiftsProvider;
import com.elvedex.android.christmasgifts.content.InClosetProvider;
import com.elvedex.android.christmasgifts.content.ListsProvider;
import com.elvedex.android.christmasgifts.content.PersonsProvider;

import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.Gift;
import unnamed.HashUtils;

/**
 * Puts lists, persons and gifts into the app's database through its providers, and reads them back; sets the PIN.
 * Columns beyond the usual ones come as name, value pairs: "gift_paid_price", 12.5, "gift_store", "Shop".
 */
public final class GiftsData {
    private GiftsData() {
    }

    public static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** The app's current list (1, the year's default list, on a fresh start). */
    public static long listId() {
        // Reads the id held by the application object, so the result is whatever list is current
        // at the moment of the call.
        return ((ChristmasGiftsApp) RuntimeEnvironment.getApplication()).getCurrentListId();
    }

    public static long addList(String name, Object... columnsAndValues) {
        ContentValues values = values(columnsAndValues);
        values.put("list_name", name);
        // The name is put after the extra pairs, so it overrides any list_name passed among them.
        return ContentUris.parseId(resolver().insert(ListsProvider.listsUri, values));
    }

    /** A person on no list. */
    public static long addPerson(String name, String group) {
        // A null group still goes in as a pair and is stored as a null column value.
        return ContentUris.parseId(resolver().insert(PersonsProvider.personsUri, values("pers_name", name, "pers_group", group)));
    }

    /** Puts the person on the list, with a budget of their own or none (null). */
    public static void linkPerson(long listId, long personId, Double budget) {
        // The list id appears both in the URI and in plist_list_id. A null budget goes in as a
        // null column value.
        resolver().insert(ContentUris.withAppendedId(ListsProvider.personsUri, listId),
                values("plist_list_id", listId, "plist_person_id", personId, "plist_person_budget", budget));
    }

    /** A new person on the list. */
    public static long addPersonToList(long listId, String name, String group, Double budget) {
        // Two inserts run in order: the person row first, then its link to the list, which uses
        // the id from the first insert.
        long personId = addPerson(name, group);
        linkPerson(listId, personId, budget);
        return personId;
    }

    /** A gift with the flags of its status. */
    public static long addGift(long listId, long personId, String description, Gift status, Object... columnsAndValues) {
        ContentValues values = flags(description, status, columnsAndValues);
        // List and person are put last, so they override same-named pairs passed in
        // columnsAndValues.
        values.put("gift_list_id", listId);
        values.put("gift_person_id", personId);
        return ContentUris.parseId(resolver().insert(GiftsProvider.giftsUri, values));
    }

    /** A spare gift of the closet, for nobody yet. */
    public static long addClosetGift(String description, Gift status, Object... columnsAndValues) {
        // A closet gift is inserted at the closet provider's URI and gets no list or person
        // columns.
        return ContentUris.parseId(resolver().insert(InClosetProvider.closetUri, flags(description, status, columnsAndValues)));
    }

    /** The status's flags, then the other columns (which may set a flag of their own). */
    private static ContentValues flags(String description, Gift status, Object... columnsAndValues) {
        ContentValues values = values("gift_desc", description, "gift_bought", status.getBoughtFlag(),
                "gift_is_idea", status.getIdeaFlag(), "gift_wrapped", status.getWrappedFlag());
        // putAll runs after the flags, so an extra pair such as gift_wrapped replaces the value
        // from status.getWrappedFlag().
        values.putAll(values(columnsAndValues));
        return values;
    }

    /** Sets the columns of the row at itemUri (a list, a person, a gift). */
    public static void update(Uri itemUri, Object... columnsAndValues) {
        // No selection is passed, so the rows that change depend on itemUri alone.
        resolver().update(itemUri, values(columnsAndValues), null, null);
    }

    /** Stores the PIN as the settings screen does, hashed. */
    public static void setPin(String pin) {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setPassword(HashUtils.md5(pin));
    }

    private static ContentValues values(Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        // Steps by two: even indexes are column names, cast to String, and odd ones are their
        // values. An odd-length array throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.putObject((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        return values;
    }

    /** The gift's row (closet gifts too), or null once it is gone. Close it. */
    public static Cursor gift(long giftId) {
        Cursor cursor = resolver().query(ContentUris.withAppendedId(GiftsProvider.giftsUri, giftId), null, null, null, null);
        // An empty result is closed here and returned as null, so a caller only ever gets an open
        // cursor already on the row.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }

    public static int count(Uri uri, String selection) {
        // try-with-resources closes the cursor once it is counted; a null selection counts every
        // row behind uri.
        try (Cursor cursor = resolver().query(uri, null, selection, null, null)) {
            return cursor.getCount();
        }
    }
}
