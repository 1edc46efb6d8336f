/*
 * Implementations change the given database for the given version number.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** One upgrade step of the database. */
public interface DatabaseMigration {
    void migrate(SQLiteDatabase db, int version);
}
