/*
 * Opens the SQLite database "data.db" at version 16 for a gift-planning schema of lists, persons,
 * their membership, gifts and an in-closet table. It also defines a view of planned cost per
 * person. onCreate builds the full current schema and inserts one default list. onUpgrade applies
 * hand-written steps for targets up to 11 and for version 6, and passes targets 12 and above to
 * the superclass. createMigration maps target versions 12 to 15 to migration objects.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.Calendar;

public class GiftDatabaseHelper extends SQLiteOpenHelperBase {

    private static final String LOG_TAG = "DbOpenHelper";

    public GiftDatabaseHelper(Context context) {
        // Version 16 is the schema version the superclass compares against the stored one to
        // choose between onCreate and onUpgrade.
        super(context, "data.db", null, 16);
    }

    @Override
    public DatabaseMigration createMigration(int upgradeTo) {
        // Any target outside 12 to 15, such as 16, has no migration and yields null.
        switch (upgradeTo) {
            case 12:
                return new InClosetMigration();
            case 13:
                return new StoreAndGroupMigration();
            case 14:
                return new TakenByAndNoteMigration();
            case 15:
                return new PhotoAndWrappedMigration();
        }
        return null;
    }

    /**
     * Names the list with the current calendar year as text. insertOrThrow raises on failure
     * instead of returning -1, so a failed insert aborts onCreate.
     */
    public final void insertDefaultList(SQLiteDatabase database) {
        Calendar now = Calendar.getInstance();
        ContentValues values = new ContentValues(1);
        values.put("list_name", String.valueOf(now.get(Calendar.YEAR)));
        database.insertOrThrow("lists", null, values);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // On a read-only database nothing is created and only a warning is logged, so the tables
        // are missing afterwards.
        if (!db.isReadOnly()) {
            createTables(db);
            insertDefaultList(db);
        } else {
            AppLog.warn(LOG_TAG, "Database read-only !!! I can't create it now... Sorry :(");
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        AppLog.info(LOG_TAG, "UPGRADE DB TO " + newVersion);

        // This step runs only for an upgrade from exactly 1 to exactly 2.
        if (oldVersion == 1 && newVersion == 2) {
            db.execSQL("ALTER TABLE gifts ADD COLUMN gift_taken_by TEXT NULL DEFAULT NULL");
            db.execSQL("ALTER TABLE gifts ADD COLUMN gift_note TEXT NULL DEFAULT NULL");
        }

        // Runs only when the target is exactly 6. It reads a single row so the cursor exposes the
        // gifts columns, and getColumnIndex returns -1 for a missing column, so only absent
        // columns are added. Any SQLiteException in this block is caught and ignored.
        if (newVersion == 6) {

            try {
                Cursor cursor = db.query("gifts", null, null, null, null, null, null, "1");
                if (cursor != null) {
                    if (cursor.getColumnIndex("gift_thumb") == -1) {
                        AppLog.info(LOG_TAG, "Add columns gift_thumb and gift_photo_filename");
                        db.execSQL("ALTER TABLE gifts ADD COLUMN gift_thumb BLOB NULL");
                        db.execSQL("ALTER TABLE gifts ADD COLUMN gift_photo_filename TEXT NULL");
                    }

                    if (cursor.getColumnIndex("gift_wrapped") == -1) {
                        AppLog.info(LOG_TAG, "Add column gift_wrapped");
                        db.execSQL("ALTER TABLE gifts ADD COLUMN gift_wrapped INTEGER NOT NULL DEFAULT 0");
                    }

                    cursor.close();
                }

                // The view is dropped before it is recreated so the CREATE VIEW does not fail when
                // an older definition exists.
                db.execSQL("DROP VIEW IF EXISTS view_persons_planned_cost");
                db.execSQL("CREATE VIEW view_persons_planned_cost AS SELECT plist_list_id,plist_person_id,pers_name, (CASE WHEN plist_person_budget IS NULL THEN list_per_person_budget ELSE plist_person_budget END) AS budget, (SELECT SUM(gift_paid_price) FROM gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND gift_is_idea=0 AND gift_taken_by IS NULL LIMIT 1) AS total_gifts_cost FROM persons_in_lists,persons,lists WHERE plist_list_id=list_id AND plist_person_id=pers_id ORDER BY plist_list_id");
            } catch (SQLiteException e) {
            }
        }

        // Each ALTER has its own try block, so if one fails (for example, because the column
        // already exists) the other still runs. The exception message is logged, or a fixed text
        // if it is null.
        if (newVersion <= 11) {
            try {
                db.execSQL("ALTER TABLE gifts ADD COLUMN gift_store  TEXT NULL");
            } catch (SQLiteException e) {
                AppLog.error(LOG_TAG, e.getMessage() == null ? "Unable to add column gift_store to table gifts" : e.getMessage());
            }

            try {
                db.execSQL("ALTER TABLE persons ADD COLUMN pers_group  TEXT NULL");
            } catch (SQLiteException e) {
                AppLog.error(LOG_TAG, e.getMessage() == null ? "Unable to add column pers_group to table persons" : e.getMessage());
            }
        }

        // Targets from 12 upward go to the superclass, which can obtain its steps through
        // createMigration.
        if (newVersion >= 12) {
            super.onUpgrade(db, oldVersion, newVersion);
        }
    }

    /**
     * A fresh install gets every column that the upgrade steps add, so a new database matches an
     * upgraded one.
     */
    public final void createTables(SQLiteDatabase db) {

        db.execSQL(
            "CREATE TABLE lists ("
                + "list_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "list_name TEXT NOT NULL," + "list_per_person_budget REAL NULL," + "list_overall_budget REAL NULL" + ");");

        db.execSQL(
            "CREATE TABLE persons ("
                + "pers_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "pers_name TEXT NOT NULL," + "pers_group TEXT NULL" + ");");

        db.execSQL(
            "CREATE TABLE persons_in_lists ("
                + "plist_list_id INTEGER NOT NULL," + "plist_person_id INTEGER NOT NULL," + "plist_person_budget REAL NULL" + ");");

        db.execSQL(
            "CREATE TABLE gifts ("
                + "gift_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "gift_list_id INTEGER NOT NULL," + "gift_person_id INTEGER NOT NULL," + "gift_desc TEXT NOT NULL," + "gift_estimated_price REAL NULL," + "gift_paid_price  REAL NULL," + "gift_store  TEXT NULL," + "gift_bought INTEGER NOT NULL DEFAULT 0," + "gift_wrapped INTEGER NOT NULL DEFAULT 0," + "gift_is_idea INTEGER NOT NULL DEFAULT 0," + "gift_taken_by TEXT NULL DEFAULT NULL," + "gift_note TEXT NULL DEFAULT NULL"+ "," + "gift_thumb BLOB NULL," + "gift_photo_filename TEXT NULL" + ");");

        // The primary key on inclo_gift_id allows each gift at most once; the foreign key ties it
        // to gifts.gift_id.
        db.execSQL(
            "CREATE TABLE in_closet ("
                + "inclo_gift_id INTEGER,"
                + "PRIMARY KEY (inclo_gift_id), FOREIGN KEY (inclo_gift_id) REFERENCES gifts (gift_id)" + ");");

        // For each list and person pair, budget is the person's own budget or, when that is NULL,
        // the list's per-person budget. For example, with a person budget of NULL and a list
        // budget of 50, budget is 50. total_gifts_cost sums paid prices of non-idea gifts with no
        // taken_by, and it is NULL when no gift matches.
        db.execSQL("CREATE VIEW view_persons_planned_cost AS SELECT plist_list_id,plist_person_id,pers_name, (CASE WHEN plist_person_budget IS NULL THEN list_per_person_budget ELSE plist_person_budget END) AS budget, (SELECT SUM(gift_paid_price) FROM gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND gift_is_idea=0 AND gift_taken_by IS NULL LIMIT 1) AS total_gifts_cost FROM persons_in_lists,persons,lists WHERE plist_list_id=list_id AND plist_person_id=pers_id ORDER BY plist_list_id");
    }
}
