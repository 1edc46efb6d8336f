/*
 * Adds the taken-by and note columns to the gifts table, both nullable text with a NULL default,
 * for databases that reach version 2 some other way.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Brings the gift columns of version 2 that the inline upgrade only adds on an exact 1 to 2 step. */
public class TakenByAndNoteMigration implements DatabaseMigration {
    @Override
    public void migrate(SQLiteDatabase db, int version) {
        DatabaseUtils.addColumnIfMissing(db, "gifts", "gift_taken_by", "TEXT NULL DEFAULT NULL");
        DatabaseUtils.addColumnIfMissing(db, "gifts", "gift_note", "TEXT NULL DEFAULT NULL");
    }
}
