/*
 * Checks the database that the providers create and upgrade, under Robolectric. One test reads the
 * single list that a fresh database holds. The other writes a version 1 file by hand, with the old
 * tables and a little data, and closes it. Only then does it query through the providers, so the
 * checks see the upgraded file: kept rows, new columns with defaults, totals worked from old
 * prices, new tables and version 16.
 */
package com.elvedex.android.christmasgifts.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.io.File;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Robolectric gives each test a new application with its own data directory, so each test
     * starts without a database.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    @Test
    public void freshDatabaseHoldsTheDefaultListOfThisYear() {
        try (Cursor c = resolver.query(ListsProvider.listsUri, new String[]{"list_id", "list_name"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // The default list is named after the current year as a plain number, read from the
            // clock when the test runs.
            assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), c.getString(1));
        }
    }

    @Test
    public void olderDatabaseIsUpgradedToTheCurrentSchemaWithItsData() {
        File file = context.getDatabasePath("data.db");
        // The databases folder may not exist yet, and openOrCreateDatabase needs it.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // In the old layout gifts lack gift_wrapped, gift_note and gift_store, persons lack
        // pers_group, and there is no closet table.
        old.execSQL("CREATE TABLE lists (list_id INTEGER PRIMARY KEY AUTOINCREMENT, list_name TEXT NOT NULL, list_per_person_budget REAL NULL, list_overall_budget REAL NULL)");
        old.execSQL("CREATE TABLE persons (pers_id INTEGER PRIMARY KEY AUTOINCREMENT, pers_name TEXT NOT NULL)");
        old.execSQL("CREATE TABLE persons_in_lists (plist_list_id INTEGER NOT NULL, plist_person_id INTEGER NOT NULL, plist_person_budget REAL NULL)");
        old.execSQL("CREATE TABLE gifts (gift_id INTEGER PRIMARY KEY AUTOINCREMENT, gift_list_id INTEGER NOT NULL, gift_person_id INTEGER NOT NULL, gift_desc TEXT NOT NULL, gift_estimated_price REAL NULL, gift_paid_price REAL NULL, gift_bought INTEGER NOT NULL DEFAULT 0, gift_is_idea INTEGER NOT NULL DEFAULT 0)");
        old.execSQL("INSERT INTO lists (list_name, list_per_person_budget) VALUES ('2013', 25)");
        old.execSQL("INSERT INTO persons (pers_name) VALUES ('Ann')");
        // Ann is on list 1 with a NULL budget of her own.
        old.execSQL("INSERT INTO persons_in_lists VALUES (1, 1, NULL)");
        old.execSQL("INSERT INTO gifts (gift_list_id, gift_person_id, gift_desc, gift_paid_price, gift_bought) VALUES (1, 1, 'Book', 10, 1)");
        // Marks the file as schema version 1, the version the upgrade starts from.
        old.setVersion(1);
        old.close();

        try (Cursor c = resolver.query(GiftsProvider.giftsUri.buildUpon().appendPath("1").build(), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Book", c.getString(c.getColumnIndexOrThrow("gift_desc")));
            // gift_wrapped is added with 0 for the old gift, while gift_note and gift_store stay
            // NULL.
            assertEquals(0, c.getInt(c.getColumnIndexOrThrow("gift_wrapped")));
            assertTrue(c.isNull(c.getColumnIndexOrThrow("gift_note")));
            assertTrue(c.isNull(c.getColumnIndexOrThrow("gift_store")));
        }
        try (Cursor c = resolver.query(ContentUris.withAppendedId(ListsProvider.infoUri, 1), null, null, null, null)) {
            c.moveToFirst();
            // Ann's NULL budget takes the list's 25 per person, and the bought Book's paid 10 is
            // the spend.
            assertEquals(25.0, c.getDouble(c.getColumnIndexOrThrow("budget")), 0.001);
            assertEquals(10.0, c.getDouble(c.getColumnIndexOrThrow("total_spend")), 0.001);
        }
        // The closet table now exists and starts empty.
        assertEquals(0, resolver.query(InClosetProvider.closetUri, null, null, null, null).getCount());
        assertTrue(resolver.query(PersonsProvider.personsUri, new String[]{"pers_group"}, null, null, null).moveToFirst());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(16, db.getVersion());
        db.close();
    }
}
