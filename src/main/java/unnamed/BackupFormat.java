/*
 * put methods take a value as a string and store it under a column in ContentValues. read methods
 * return a column's value from a Cursor as a string and take a default value, with separate forms
 * for text, decimal, flag and blob columns.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * How the backup file writes values and reads them back, and the names of its sections.
 */
public interface BackupFormat {
    String[] SECTION_NAMES = {"lists", "persons", "persons_in_lists", "gifts", "in_closet"};

    void putText(ContentValues values, String columnName, String value);

    void putDecimal(ContentValues values, String columnName, String value);

    void putBlob(ContentValues values, String columnName, String value);

    String readValue(Cursor dbCursor, String columnName, String defaultValue);

    String readFlag(Cursor dbCursor, String columnName, String defaultValue);

    String readBlob(Cursor dbCursor, String columnName, String defaultValue);
}
