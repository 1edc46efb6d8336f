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
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The providers as the manifest registers them, through the ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    private ContentResolver resolver;
    private long list;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        list = 1; // the default list of a fresh database
    }

    private long person(String name, String group) {
        ContentValues v = new ContentValues();
        v.put("pers_name", name);
        v.put("pers_group", group);
        return ContentUris.parseId(resolver.insert(PersonsProvider.personsUri, v));
    }

    private void link(long listId, long personId, Double budget) {
        ContentValues v = new ContentValues();
        v.put("plist_list_id", listId);
        v.put("plist_person_id", personId);
        v.put("plist_person_budget", budget);
        resolver.insert(Uri.withAppendedPath(ListsProvider.personsUri, String.valueOf(listId)), v);
    }

    private long gift(long listId, long personId, String desc, Double price, int bought, int idea, String store) {
        ContentValues v = new ContentValues();
        v.put("gift_list_id", listId);
        v.put("gift_person_id", personId);
        v.put("gift_desc", desc);
        v.put("gift_paid_price", price);
        v.put("gift_bought", bought);
        v.put("gift_is_idea", idea);
        v.put("gift_store", store);
        return ContentUris.parseId(resolver.insert(GiftsProvider.giftsUri, v));
    }

    private long closetGift(String desc, int wrapped) {
        ContentValues v = new ContentValues();
        v.put("gift_desc", desc);
        v.put("gift_wrapped", wrapped);
        return ContentUris.parseId(resolver.insert(InClosetProvider.closetUri, v));
    }

    private static List<String> column(Cursor c, String name) {
        List<String> values = new ArrayList<>();
        int index = c.getColumnIndexOrThrow(name);
        while (c.moveToNext()) {
            values.add(c.getString(index));
        }
        c.close();
        return values;
    }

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
        long ann = person("Ann", "Family");
        long book = gift(list, ann, "Book", 12.5, 0, 0, "Shop");
        long scarf = closetGift("Scarf", 0);

        assertEquals(List.of("Book"), column(resolver.query(GiftsProvider.giftsUri, null, null, null, null), "gift_desc"));
        Uri scarfUri = ContentUris.withAppendedId(GiftsProvider.giftsUri, scarf);
        try (Cursor c = resolver.query(scarfUri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Scarf", c.getString(c.getColumnIndexOrThrow("gift_desc")));
            assertEquals(scarf, c.getLong(c.getColumnIndexOrThrow("inclo_gift_id")));
        }

        ContentValues bought = new ContentValues();
        bought.put("gift_bought", 1);
        assertEquals(1, resolver.update(ContentUris.withAppendedId(GiftsProvider.giftsUri, book), bought, null, null));
        assertEquals(List.of("Ann"), column(resolver.query(GiftsProvider.personsUri, new String[]{"pers_name"},
                "gift_bought=1", null, null), "pers_name"));

        assertEquals(1, resolver.delete(scarfUri, null, null));
        assertEquals(0, resolver.query(BackupProvider.closetUri, null, null, null, null).getCount());
    }

    @Test
    public void personsAreAddedListedAndRenamed() {
        long bob = person("Bob", null);
        ContentValues v = new ContentValues();
        v.put("pers_name", "Robert");
        assertEquals(1, resolver.update(ContentUris.withAppendedId(PersonsProvider.personsUri, bob), v, null, null));
        assertEquals(List.of("Robert"), column(resolver.query(PersonsProvider.personsUri, null, null, null, null), "pers_name"));
    }

    @Test
    public void listsCarryTheirPeopleGiftsAndTotals() {
        long ann = person("Ann", "Family");
        long bob = person("Bob", "Work");
        link(list, ann, 30.0);
        link(list, bob, null);
        ContentValues budget = new ContentValues();
        budget.put("list_per_person_budget", 20.0);
        budget.put("list_overall_budget", 100.0);
        resolver.update(ContentUris.withAppendedId(ListsProvider.listsUri, list), budget, null, null);
        gift(list, ann, "Book", 10.0, 1, 0, null);
        gift(list, ann, "Pen", 5.0, 0, 0, null);
        gift(list, bob, "Idea", 8.0, 0, 1, null);

        try (Cursor c = resolver.query(ListsProvider.infoUri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals(2, c.getInt(c.getColumnIndexOrThrow("people_count")));
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("gifts_count")));
            assertEquals(10.0, c.getDouble(c.getColumnIndexOrThrow("spent")), 0.001);
        }
        try (Cursor c = resolver.query(ContentUris.withAppendedId(ListsProvider.infoUri, list), null, null, null, null)) {
            c.moveToFirst();
            assertEquals(10.0, c.getDouble(c.getColumnIndexOrThrow("total_spend")), 0.001);
            assertEquals(50.0, c.getDouble(c.getColumnIndexOrThrow("budget")), 0.001);   // 30 + the list's 20
            assertEquals(35.0, c.getDouble(c.getColumnIndexOrThrow("estimated_cost")), 0.001); // 15 planned + 20
            assertEquals(2, c.getInt(c.getColumnIndexOrThrow("gifts_count")));
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("persons_without_gifts_count")));
        }
        try (Cursor c = resolver.query(ContentUris.withAppendedId(ListsProvider.personsUri, list), null, null, null, null)) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("Ann", c.getString(c.getColumnIndexOrThrow("pers_name")));
            assertEquals(15.0, c.getDouble(c.getColumnIndexOrThrow("gifts_planned_cost")), 0.001);
        }
        assertEquals(List.of("Book", "Pen", "Idea"), column(resolver.query(ContentUris.withAppendedId(ListsProvider.giftsUri, list),
                new String[]{"gift_desc"}, null, null, "gift_id"), "gift_desc"));
        assertEquals(List.of(100.0), numbers(resolver.query(ContentUris.withAppendedId(ListsProvider.listsUri, list), null, null, null, null),
                "list_overall_budget"));

        // the next list takes over the people of the last one with their budgets
        ContentValues next = new ContentValues();
        next.put("list_name", "Next");
        Uri nextUri = resolver.insert(ListsProvider.listsUri.buildUpon().appendQueryParameter("import_persons", "true").build(), next);
        long nextId = ContentUris.parseId(nextUri);
        assertEquals(List.of("Ann", "Bob"), column(resolver.query(ContentUris.withAppendedId(ListsProvider.personsUri, nextId),
                null, null, null, null), "pers_name"));
        gift(nextId, ann, "Next gift", 3.0, 0, 0, null);

        // deleting a list takes its gifts and its people links with it
        assertEquals(1, resolver.delete(nextUri, null, null));
        assertEquals(0, resolver.query(BackupProvider.giftsUri, null, "gift_list_id=" + nextId, null, null).getCount());
        assertEquals(0, resolver.query(BackupProvider.personsListsUri, null, "plist_list_id=" + nextId, null, null).getCount());
        assertEquals(3, resolver.query(BackupProvider.giftsUri, null, null, null, null).getCount());
    }

    @Test
    public void toDoMissesThePeopleWithNoGiftBought() {
        long ann = person("Ann", "Family");
        long bob = person("Bob", "Family");
        link(list, ann, null);
        link(list, bob, null);
        gift(list, ann, "Book", 10.0, 1, 0, null);
        gift(list, bob, "Kite", null, 0, 1, null);
        try (Cursor c = resolver.query(ContentUris.withAppendedId(ToDoProvider.missedUri, list), null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Bob", c.getString(c.getColumnIndexOrThrow("pers_name")));
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("nbIdeas")));
            assertEquals("Kite", c.getString(c.getColumnIndexOrThrow("ideas")));
        }
    }

    @Test
    public void closetGiftsAreKeptAssignedAndDeleted() {
        long ann = person("Ann", null);
        long scarf = closetGift("Scarf", 1);
        long socks = closetGift("Socks", 0);
        assertEquals(List.of("Scarf"), column(resolver.query(InClosetProvider.closetUri, null, "gift_wrapped=1", null, null), "gift_desc"));

        ContentValues assign = new ContentValues();
        assign.put("gift_person_id", ann);
        assign.put("gift_list_id", list);
        resolver.update(ContentUris.withAppendedId(InClosetProvider.closetUri, scarf), assign, null, null);
        assertEquals(List.of("Socks"), column(resolver.query(InClosetProvider.closetUri, null, null, null, null), "gift_desc"));
        assertEquals(List.of("Scarf"), column(resolver.query(GiftsProvider.giftsUri, null, null, null, null), "gift_desc"));

        assertEquals(1, resolver.delete(ContentUris.withAppendedId(InClosetProvider.closetUri, socks), null, null));
        // a gift outside the closet is not deleted through it
        assertEquals(0, resolver.delete(ContentUris.withAppendedId(InClosetProvider.closetUri, scarf), null, null));
        assertEquals(1, resolver.query(BackupProvider.giftsUri, null, null, null, null).getCount());
    }

    @Test
    public void statisticsSumWhatWasBought() {
        long ann = person("Ann", "Family");
        long bob = person("Bob", "Work");
        link(list, ann, null);
        link(list, bob, null);
        gift(list, ann, "Book", 10.0, 1, 0, "Shop");
        gift(list, ann, "Pen", 4.0, 1, 0, "Shop");
        gift(list, bob, "Kite", 6.0, 2, 0, "Toys");
        gift(list, bob, "Idea", 3.0, 0, 1, null);
        gift(list, bob, "Plan", 7.0, 0, 0, "Toys");

        try (Cursor c = resolver.query(ContentUris.withAppendedId(StatsProvider.currentListUri, list), null, null, null, null)) {
            c.moveToFirst();
            assertEquals(3, c.getInt(c.getColumnIndexOrThrow("nbPurchased")));
            assertEquals(20.0, c.getDouble(c.getColumnIndexOrThrow("totalPurchased")), 0.001);
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("nbToBuy")));
            assertEquals(7.0, c.getDouble(c.getColumnIndexOrThrow("totalToBuy")), 0.001);
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("nbIdeas")));
        }
        assertEquals(List.of(14.0, 6.0), numbers(resolver.query(StatsProvider.people1Uri, null, "gift_list_id=" + list, null, "pers_name"), "total"));
        assertEquals(List.of("Family"), column(resolver.query(StatsProvider.group1Uri, null, null, null, null), "pers_group"));
        assertEquals(List.of(14.0, 6.0), numbers(resolver.query(StatsProvider.storeUri, null, null, null, "gift_store"), "total"));
        assertEquals(List.of(14.0), numbers(resolver.query(StatsProvider.statsOverall1Uri, null, null, null, null), "total"));
        try (Cursor c = resolver.query(StatsProvider.statsOverall2Uri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals(2, c.getInt(1));
        }
        try (Cursor c = resolver.query(StatsProvider.statsOverall3Uri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals(7.0, c.getDouble(c.getColumnIndexOrThrow("cost_per_person")), 0.001); // 14 over two people
        }
        try (Cursor c = resolver.query(StatsProvider.statsOverall4Uri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals(6.0, c.getDouble(c.getColumnIndexOrThrow("avg_gift_price")), 0.001);
        }
    }

    @Test
    public void backupAndLiteDataHandOutWholeTables() {
        long ann = person("Ann", null);
        link(list, ann, null);
        gift(list, ann, "Book", 10.0, 1, 0, null);
        closetGift("Scarf", 0);
        Uri[] backup = {BackupProvider.listsUri, BackupProvider.personsUri, BackupProvider.personsListsUri, BackupProvider.giftsUri, BackupProvider.closetUri};
        int[] rows = {1, 1, 1, 2, 1};
        for (int i = 0; i < backup.length; i++) {
            assertEquals(backup[i].toString(), rows[i], resolver.query(backup[i], null, null, null, null).getCount());
        }
        String[] lite = {"lists", "persons", "personslists", "gifts", "incloset"};
        for (int i = 0; i < lite.length; i++) {
            Uri uri = Uri.parse("content://com.elvedex.android.christmasgifts.LiteDataProvider/litedata/" + lite[i]);
            assertEquals(lite[i], rows[i], resolver.query(uri, null, null, null, null).getCount());
        }
        assertNull(resolver.query(Uri.parse("content://com.elvedex.android.christmasgifts.LiteDataProvider/litedata/other"), null, null, null, null));
        assertFalse(column(resolver.query(Uri.parse("content://com.elvedex.android.christmasgifts.LiteDataProvider/litedata/gifts"),
                null, null, null, null), "gift_desc").isEmpty());
    }
}
