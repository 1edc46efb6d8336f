/*
 * Adds the gift thumbnail, photo file name and wrapped flag columns to the gifts table through
 * addColumnIfMissing, whatever version is passed.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Brings the photo and wrapped columns of version 6 that the inline upgrade only adds when 6 is the target. */
public class PhotoAndWrappedMigration implements DatabaseMigration {
    @Override
    public void migrate(SQLiteDatabase db, int version) {
        DatabaseUtils.addColumnIfMissing(db, "gifts", "gift_thumb", "BLOB NULL");
        DatabaseUtils.addColumnIfMissing(db, "gifts", "gift_photo_filename", "TEXT NULL");
        // SQLite only allows adding a NOT NULL column that has a non-null default, so existing
        // gifts start as not wrapped (0).
        DatabaseUtils.addColumnIfMissing(db, "gifts", "gift_wrapped", "INTEGER NOT NULL DEFAULT 0");
    }
}
