/*
 * Static SQLite schema helpers. They create or reset tables and views, add columns during
 * upgrades, and switch foreign-key enforcement on or off.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

public class DatabaseUtils
{
    /**
     * With reset the table is dropped first so tableSql rebuilds it. Without reset, a create that
     * fails is only logged, for example when the table already exists, and the method returns
     * normally.
     */
    public static void createTable(SQLiteDatabase db, String tableName, String tableSql, boolean reset)
    {
        if ( reset )
        {
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
        }
        try
        {
            db.execSQL(tableSql);
        }
        catch(SQLException ex)
        {
            AppLog.info("DbHelper", "Table " +tableSql+ " not created : "+ ex.getMessage());
        }
    }

    /**
     * The view is always dropped and recreated, and unlike createTable any SQLException here
     * propagates to the caller.
     */
    public static void createView(SQLiteDatabase db, String viewName, String viewSql)
    {
        db.execSQL("DROP VIEW IF EXISTS " + viewName);
        db.execSQL(viewSql);
    }

    // Adds the column when the table does not have it yet
    public static void addColumnIfMissing(SQLiteDatabase db, String tableName, String colName, String type)
    {
        // The limit "1" keeps the query to at most one row. Only the column names are used, and
        // these come from the statement, so an empty table works too.
        Cursor cursor = db.query(tableName, null, null, null, null, null, null, "1");
        if ( cursor != null )
        {
            // getColumnIndex returns -1 for an absent column, which triggers the ALTER.
            if ( cursor.getColumnIndex(colName) < 0 )
                db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + colName + " " + type);
            cursor.close();
        }
    }

    @SuppressLint("NewApi")
    public static void setForeignKeys(SQLiteDatabase db, boolean enableOn)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            db.setForeignKeyConstraintsEnabled(enableOn);
        }
        else
        {
            db.execSQL("PRAGMA foreign_keys="+(enableOn?"ON":"OFF")+";");
        }
    }
}
