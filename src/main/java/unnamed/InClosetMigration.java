/*
 * Migration that creates the in_closet table, whose sole column is a primary key referencing
 * gift_id in the gifts table.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class InClosetMigration implements DatabaseMigration {
    @Override
    public void migrate(SQLiteDatabase db, int version) {
        DatabaseUtils.createTable(db, "in_closet", "CREATE TABLE in_closet (" +
                "inclo_gift_id INTEGER," +
                "PRIMARY KEY (inclo_gift_id), " +
                "FOREIGN KEY (inclo_gift_id) REFERENCES gifts (gift_id)" +
                ");", true);
    }
}
