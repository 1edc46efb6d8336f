/*
 * Base helper that runs every upgrade as a chain of per-version steps that subclasses supply.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Upgrades a database one version at a time through the migration each version brings.
 */
public abstract class SQLiteOpenHelperBase extends SQLiteOpenHelper {

    public SQLiteOpenHelperBase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /** The step that brings a database up to version upgradeTo, or null when that version adds nothing. */
    public abstract DatabaseMigration createMigration(int upgradeTo);

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Example: going from version 2 to 5, the loop asks for migrations 3, 4 and 5 in that
        // order, and each one is given the version it brings the database to.
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            DatabaseMigration migration = createMigration(version);
            if (migration != null) {
                migration.migrate(db, version);
            }
        }
    }
}
