/*
 * Drives the app's content providers through the ContentResolver under Robolectric. Each test
 * inserts people, list links and gifts through GiftsData, then reads them back through one
 * provider's URIs. It checks rows, filters and computed columns, often against totals worked out
 * from the prices it inserted. BackupProvider's whole-table URIs confirm what a delete really
 * removed. Every test relies on a fresh database whose only list has id 1, and the column and
 * numbers helpers drain and close each cursor they are given.
 */
package com.elvedex.android.christmasgifts.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.elvedex.android.christmasgifts.GiftsData;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Gift;

/** The providers as the manifest registers them, through the ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    private ContentResolver resolver;
    private long list;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // This holds only because each Robolectric test starts with a new database created with
        // its single default list.
        list = 1; // the default list of a fresh database
    }

    /**
     * Collects the named column as strings from every row and closes the cursor, so callers can
     * pass a query straight in. A fresh cursor sits before its first row, so the first moveToNext
     * lands on row one. A cursor with no rows gives an empty list, and a missing column throws
     * IllegalArgumentException before any row is read.
     */
    private static List<String> column(Cursor c, String name) {
        List<String> values = new ArrayList<>();
        int index = c.getColumnIndexOrThrow(name);
        while (c.moveToNext()) {
            values.add(c.getString(index));
        }
        c.close();
        return values;
    }

    /**
     * Works like column but reads doubles; a NULL value reads as 0.0 rather than being skipped.
     */
    private static List<Double> numbers(Cursor c, String name) {
        List<Double> values = new ArrayList<>();
        int index = c.getColumnIndexOrThrow(name);
        while (c.moveToNext()) {
            values.add(c.getDouble(index));
        }
        c.close();
        return values;
    }

    @Test
    public void giftsAreAddedReadUpdatedAndDeletedWithoutTheCloset() {
        long ann = GiftsData.addPerson("Ann", "Family");
        // Book goes on the list with a paid price and a store, given as column-value pairs after
        // the status; Scarf goes only to the closet.
        long book = GiftsData.addGift(list, ann, "Book", Gift.TOBUY, "gift_paid_price", 12.5, "gift_store", "Shop");
        long scarf = GiftsData.addClosetGift("Scarf", Gift.TOBUY);

        // The plain gifts URI leaves out closet gifts, so only Book comes back.
        assertEquals(List.of("Book"), column(resolver.query(GiftsProvider.giftsUri, null, null, null, null), "gift_desc"));
        // a caller's OR stays inside the closet filter
        assertEquals(List.of("Book"), column(resolver.query(GiftsProvider.giftsUri, null, "gift_desc=? OR gift_desc=?",
                new String[]{"Book", "Scarf"}, null), "gift_desc"));
        Uri scarfUri = ContentUris.withAppendedId(GiftsProvider.giftsUri, scarf);
        try (Cursor c = resolver.query(scarfUri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Scarf", c.getString(c.getColumnIndexOrThrow("gift_desc")));
            // A single-gift URI does reach a closet gift and joins its closet row, whose
            // inclo_gift_id equals the gift id.
            assertEquals(scarf, c.getLong(c.getColumnIndexOrThrow("inclo_gift_id")));
        }

        ContentValues bought = new ContentValues();
        bought.put("gift_bought", 1);
        assertEquals(1, resolver.update(ContentUris.withAppendedId(GiftsProvider.giftsUri, book), bought, null, null));
        // GiftsProvider.personsUri joins persons to their gifts, so a gift column can filter
        // persons: Ann has the now bought Book.
        assertEquals(List.of("Ann"), column(resolver.query(GiftsProvider.personsUri, new String[]{"pers_name"},
                "gift_bought=1", null, null), "pers_name"));

        // Deleting a closet gift through the gifts URI also removes its closet row, so the backup
        // closet URI counts zero rows.
        assertEquals(1, resolver.delete(scarfUri, null, null));
        assertEquals(0, resolver.query(BackupProvider.closetUri, null, null, null, null).getCount());
    }

    @Test
    public void personsAreAddedListedAndRenamed() {
        long bob = GiftsData.addPerson("Bob", null);
        ContentValues v = new ContentValues();
        v.put("pers_name", "Robert");
        assertEquals(1, resolver.update(ContentUris.withAppendedId(PersonsProvider.personsUri, bob), v, null, null));
        // A fresh database holds no persons, so the renamed Bob is the only row.
        assertEquals(List.of("Robert"), column(resolver.query(PersonsProvider.personsUri, null, null, null, null), "pers_name"));
    }

    @Test
    public void listsCarryTheirPeopleGiftsAndTotals() {
        long ann = GiftsData.addPerson("Ann", "Family");
        long bob = GiftsData.addPerson("Bob", "Work");
        // Ann gets her own budget of 30; Bob's null budget leaves him on the list's per-person 20
        // set below.
        GiftsData.linkPerson(list, ann, 30.0);
        GiftsData.linkPerson(list, bob, null);
        ContentValues budget = new ContentValues();
        budget.put("list_per_person_budget", 20.0);
        budget.put("list_overall_budget", 100.0);
        resolver.update(ContentUris.withAppendedId(ListsProvider.listsUri, list), budget, null, null);
        // Figures for the checks below: Book's 10 counts as bought (TOWRAP), Pen's 5 is still to
        // buy, and Bob's 8 is an idea.
        GiftsData.addGift(list, ann, "Book", Gift.TOWRAP, "gift_paid_price", 10.0);
        GiftsData.addGift(list, ann, "Pen", Gift.TOBUY, "gift_paid_price", 5.0);
        GiftsData.addGift(list, bob, "Idea", Gift.IDEA, "gift_paid_price", 8.0);

        try (Cursor c = resolver.query(ListsProvider.infoUri, null, null, null, null)) {
            c.moveToFirst();
            // Without an id the info URI counts only Book, giving one gift and 10 spent, so
            // neither the planned Pen nor the idea counts here.
            assertEquals(2, c.getInt(c.getColumnIndexOrThrow("people_count")));
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("gifts_count")));
            assertEquals(10.0, c.getDouble(c.getColumnIndexOrThrow("spent")), 0.001);
        }
        try (Cursor c = resolver.query(ContentUris.withAppendedId(ListsProvider.infoUri, list), null, null, null, null)) {
            c.moveToFirst();
            assertEquals(10.0, c.getDouble(c.getColumnIndexOrThrow("total_spend")), 0.001);
            assertEquals(50.0, c.getDouble(c.getColumnIndexOrThrow("budget")), 0.001);   // 30 + the list's 20
            assertEquals(35.0, c.getDouble(c.getColumnIndexOrThrow("estimated_cost")), 0.001); // 15 planned + 20
            // The two gifts are Book and Pen; the idea is not counted.
            assertEquals(2, c.getInt(c.getColumnIndexOrThrow("gifts_count")));
            // Bob counts as without gifts, since his only gift is an idea.
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("persons_without_gifts_count")));
        }
        try (Cursor c = resolver.query(ContentUris.withAppendedId(ListsProvider.personsUri, list), null, null, null, null)) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("Ann", c.getString(c.getColumnIndexOrThrow("pers_name")));
            // The first row is Ann, whose planned cost is Book's 10 plus Pen's 5.
            assertEquals(15.0, c.getDouble(c.getColumnIndexOrThrow("gifts_planned_cost")), 0.001);
        }
        // Sorting by gift_id gives insertion order, and the idea is listed with the others here.
        assertEquals(List.of("Book", "Pen", "Idea"), column(resolver.query(ContentUris.withAppendedId(ListsProvider.giftsUri, list),
                new String[]{"gift_desc"}, null, null, "gift_id"), "gift_desc"));
        // The single-list URI returns the overall budget of 100 set by the update above.
        assertEquals(List.of(100.0), numbers(resolver.query(ContentUris.withAppendedId(ListsProvider.listsUri, list), null, null, null, null),
                "list_overall_budget"));

        // the next list takes over the people of the last one with their budgets
        ContentValues next = new ContentValues();
        next.put("list_name", "Next");
        // The import_persons query parameter makes the insert copy people; the returned URI ends
        // in the new list's id.
        Uri nextUri = resolver.insert(ListsProvider.listsUri.buildUpon().appendQueryParameter("import_persons", "true").build(), next);
        long nextId = ContentUris.parseId(nextUri);
        assertEquals(List.of("Ann", "Bob"), column(resolver.query(ContentUris.withAppendedId(ListsProvider.personsUri, nextId),
                null, null, null, null), "pers_name"));
        // Gives the new list a gift so the delete below has one to take along.
        GiftsData.addGift(nextId, ann, "Next gift", Gift.TOBUY, "gift_paid_price", 3.0);

        // deleting a list takes its gifts and its people links with it
        assertEquals(1, resolver.delete(nextUri, null, null));
        // The backup URIs read the whole gifts and links tables, so zero here means the rows are
        // gone, not just filtered out.
        assertEquals(0, resolver.query(BackupProvider.giftsUri, null, "gift_list_id=" + nextId, null, null).getCount());
        assertEquals(0, resolver.query(BackupProvider.personsListsUri, null, "plist_list_id=" + nextId, null, null).getCount());
        // Book, Pen and Idea of the first list are left.
        assertEquals(3, resolver.query(BackupProvider.giftsUri, null, null, null, null).getCount());

        // selections take their arguments; a person's first idea is one gift, not all of them joined
        assertEquals(1, resolver.query(ContentUris.withAppendedId(ListsProvider.infoUri, list), null, "list_id=?",
                new String[]{String.valueOf(list)}, null).getCount());
        // A second idea for Bob: the query must still give one row for him, and first_idea stays
        // the older Idea.
        GiftsData.addGift(list, bob, "Kite", Gift.IDEA);
        try (Cursor c = resolver.query(ContentUris.withAppendedId(ListsProvider.personsUri, list), null, "pers_name=?", new String[]{"Bob"}, null)) {
            c.moveToFirst();
            assertEquals("Idea", c.getString(c.getColumnIndexOrThrow("first_idea")));
        }
    }

    @Test
    public void toDoMissesThePeopleWithNoGiftBought() {
        long ann = GiftsData.addPerson("Ann", "Family");
        long bob = GiftsData.addPerson("Bob", "Family");
        GiftsData.linkPerson(list, ann, null);
        GiftsData.linkPerson(list, bob, null);
        // Ann's Book is bought while Bob has only the Kite idea, so Bob alone is missed.
        GiftsData.addGift(list, ann, "Book", Gift.TOWRAP, "gift_paid_price", 10.0);
        GiftsData.addGift(list, bob, "Kite", Gift.IDEA);
        try (Cursor c = resolver.query(ContentUris.withAppendedId(ToDoProvider.missedUri, list), null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Bob", c.getString(c.getColumnIndexOrThrow("pers_name")));
            // nbIdeas and ideas give his count of ideas and their names.
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("nbIdeas")));
            assertEquals("Kite", c.getString(c.getColumnIndexOrThrow("ideas")));
        }
    }

    @Test
    public void closetGiftsAreKeptAssignedAndDeleted() {
        long ann = GiftsData.addPerson("Ann", null);
        long scarf = GiftsData.addClosetGift("Scarf", Gift.WRAPPED);
        long socks = GiftsData.addClosetGift("Socks", Gift.TOBUY);
        // Scarf was added WRAPPED, so gift_wrapped=1 picks it and not Socks.
        assertEquals(List.of("Scarf"), column(resolver.query(InClosetProvider.closetUri, null, "gift_wrapped=1", null, null), "gift_desc"));

        ContentValues assign = new ContentValues();
        assign.put("gift_person_id", ann);
        assign.put("gift_list_id", list);
        // Giving the closet gift a person and a list through the closet URI takes it out of the
        // closet and onto the list, as the next three queries show.
        resolver.update(ContentUris.withAppendedId(InClosetProvider.closetUri, scarf), assign, null, null);
        assertEquals(List.of("Socks"), column(resolver.query(InClosetProvider.closetUri, null, null, null, null), "gift_desc"));
        // As with gifts, the caller's OR is kept inside the closet filter, so Scarf stays out.
        assertEquals(List.of("Socks"), column(resolver.query(InClosetProvider.closetUri, null, "gift_desc=? OR gift_desc=?",
                new String[]{"Socks", "Scarf"}, null), "gift_desc"));
        assertEquals(List.of("Scarf"), column(resolver.query(GiftsProvider.giftsUri, null, null, null, null), "gift_desc"));

        // Socks is still in the closet, so this delete removes one row.
        assertEquals(1, resolver.delete(ContentUris.withAppendedId(InClosetProvider.closetUri, socks), null, null));
        // a gift outside the closet is not deleted through it
        assertEquals(0, resolver.delete(ContentUris.withAppendedId(InClosetProvider.closetUri, scarf), null, null));
        // Only Scarf is left in the gifts table.
        assertEquals(1, resolver.query(BackupProvider.giftsUri, null, null, null, null).getCount());
    }

    @Test
    public void statisticsSumWhatWasBought() {
        long ann = GiftsData.addPerson("Ann", "Family");
        long bob = GiftsData.addPerson("Bob", "Work");
        GiftsData.linkPerson(list, ann, null);
        GiftsData.linkPerson(list, bob, null);
        // Figures: Book 10 and Pen 4 in Shop and Kite 6 in Toys are bought (20 in all); Plan 7 in
        // Toys is to buy; the idea costs 3.
        GiftsData.addGift(list, ann, "Book", Gift.TOWRAP, "gift_paid_price", 10.0, "gift_store", "Shop");
        GiftsData.addGift(list, ann, "Pen", Gift.TOWRAP, "gift_paid_price", 4.0, "gift_store", "Shop");
        GiftsData.addGift(list, bob, "Kite", Gift.ORDERED, "gift_paid_price", 6.0, "gift_store", "Toys");
        GiftsData.addGift(list, bob, "Idea", Gift.IDEA, "gift_paid_price", 3.0);
        GiftsData.addGift(list, bob, "Plan", Gift.TOBUY, "gift_paid_price", 7.0, "gift_store", "Toys");

        try (Cursor c = resolver.query(ContentUris.withAppendedId(StatsProvider.currentListUri, list), null, null, null, null)) {
            c.moveToFirst();
            // Three bought gifts total 20, one gift to buy costs 7, and there is one idea.
            assertEquals(3, c.getInt(c.getColumnIndexOrThrow("nbPurchased")));
            assertEquals(20.0, c.getDouble(c.getColumnIndexOrThrow("totalPurchased")), 0.001);
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("nbToBuy")));
            assertEquals(7.0, c.getDouble(c.getColumnIndexOrThrow("totalToBuy")), 0.001);
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("nbIdeas")));
        }
        // Sorted by name: Ann 14 (Book 10 + Pen 4) and Bob 6 (Kite only, since Plan and the idea
        // are not bought). The next check gives the same result with the list id as a bound
        // argument.
        assertEquals(List.of(14.0, 6.0), numbers(resolver.query(StatsProvider.peopleUri, null, "gift_list_id=" + list, null, "pers_name"), "total"));
        assertEquals(List.of(14.0, 6.0), numbers(resolver.query(StatsProvider.peopleUri, null, "gift_list_id=?",
                new String[]{String.valueOf(list)}, "pers_name"), "total"));
        assertEquals(List.of("Family"), column(resolver.query(StatsProvider.groupUri, null, null, null, null), "pers_group"));
        // Shop gives 14 and Toys 6; Plan's 7 in Toys is not counted, as it is not bought.
        assertEquals(List.of(14.0, 6.0), numbers(resolver.query(StatsProvider.storeUri, null, null, null, "gift_store"), "total"));
        assertEquals(List.of(14.0), numbers(resolver.query(StatsProvider.overallTotalsUri, null, null, null, null), "total"));
        try (Cursor c = resolver.query(StatsProvider.overallCountsUri, null, null, null, null)) {
            c.moveToFirst();
            // Read by position: the second column holds 2.
            assertEquals(2, c.getInt(1));
        }
        try (Cursor c = resolver.query(StatsProvider.overallGiftsPerPersonUri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals(7.0, c.getDouble(c.getColumnIndexOrThrow("cost_per_person")), 0.001); // 14 over two people
        }
        try (Cursor c = resolver.query(StatsProvider.overallAveragePriceUri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals(6.0, c.getDouble(c.getColumnIndexOrThrow("avg_gift_price")), 0.001);
        }
    }

    @Test
    public void backupAndLiteDataHandOutWholeTables() {
        long ann = GiftsData.addPerson("Ann", null);
        GiftsData.linkPerson(list, ann, null);
        GiftsData.addGift(list, ann, "Book", Gift.TOWRAP, "gift_paid_price", 10.0);
        GiftsData.addClosetGift("Scarf", Gift.TOBUY);
        // The backup and lite URIs name the tables in the same order, so rows gives each expected
        // count. Gifts has 2 because the closet Scarf also lives in the gifts table, with its own
        // row in the closet table.
        Uri[] backup = {BackupProvider.listsUri, BackupProvider.personsUri, BackupProvider.personsListsUri, BackupProvider.giftsUri, BackupProvider.closetUri};
        int[] rows = {1, 1, 1, 2, 1};
        for (int i = 0; i < backup.length; i++) {
            // Using the URI as the message names the table whose count is off.
            assertEquals(backup[i].toString(), rows[i], resolver.query(backup[i], null, null, null, null).getCount());
        }
        String[] lite = {"lists", "persons", "personslists", "gifts", "incloset"};
        for (int i = 0; i < lite.length; i++) {
            Uri uri = Uri.parse("content://com.elvedex.android.christmasgifts.LiteDataProvider/litedata/" + lite[i]);
            assertEquals(lite[i], rows[i], resolver.query(uri, null, null, null, null).getCount());
        }
        // A path that names no table returns null instead of a cursor.
        assertNull(resolver.query(Uri.parse("content://com.elvedex.android.christmasgifts.LiteDataProvider/litedata/other"), null, null, null, null));
        assertFalse(column(resolver.query(Uri.parse("content://com.elvedex.android.christmasgifts.LiteDataProvider/litedata/gifts"),
                null, null, null, null), "gift_desc").isEmpty());
    }
}
