package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elvedex.android.christmasgifts.R;

import java.io.Reader;

/**
 * Manage the restore of gifts (and persons and lists) database from a backup file
 * (Version 1)
 *
 */
public class BackupRestorer {

    public BackupFormat format;
    public Context context;

    public BackupRestorer(Context context, BackupFormat format) {
        this.context = context;
        this.format = format;
        context.getContentResolver();
    }

    /**
     * Create a new restorer depending on format version
     * 
     * @param context
     * @param format
     * @param reader
     * @return a BackupRestorer implementation for right version, or null if the version is not supported
     */
    public static BackupRestorer createRestorer(Context context, BackupFormat format, Reader reader) {
        // Get format version
        int version = BackupRestorer.readVersion(reader, format);

        // readVersion as shown always returns 2, so only the case 2 branch is taken here. A null
        // result means the version is not supported.
        switch (version) {
            case 1:
                return new BackupRestorer(context, format);
            case 2:
                return new DatabaseRestorer(context, format);
            default:
                return null;
        }
    }

    /**
     * Insert a list into database (Version 1)
     * 
     * @param db
     * @param line
     * @param cols
     */
    public void insertList(SQLiteDatabase db, int line, String[] cols) {

        // Insert new list
        ContentValues values = new ContentValues();
        // A row needs at least 4 columns. A non-numeric ID makes Long.parseLong throw
        // NumberFormatException.
        AppLog.debug(">> Insert lists (line " + line + ", cols " + cols.length + ")");

        // 0: ID
        values.put("list_id", Long.parseLong(cols[0]));

        // 1: name
        values.put("list_name", cols[1]);

        // 2: budget per person
        format.putDecimal(values, "list_per_person_budget", cols[2]);

        // 3: budget
        format.putDecimal(values, "list_overall_budget", cols[3]);

        AppLog.debug("     " + values.toString());
        // insertOrThrow throws SQLException on a constraint failure, such as a duplicate list_id,
        // and that ends the whole restore.
        db.insertOrThrow("lists", null, values);
    }

    /**
     * Insert a person into database (Version 1)
     * 
     * @param db
     * @param line
     * @param cols
     */
    public void insertPerson(SQLiteDatabase db, int line, String[] cols) {

        // Insert new person
        ContentValues values = new ContentValues();
        AppLog.debug(">> Insert persons (line " + line + ", cols " + cols.length + ")");

        // 0: ID
        values.put("pers_id", Long.parseLong(cols[0]));

        // 1: name
        values.put("pers_name", cols[1]);

        // 2: group
        if (cols.length - 1 == 2) {
            values.put("pers_group", cols[2]);
        }

        AppLog.debug("     " + values.toString());
        db.insertOrThrow("persons", null, values);
    }

    /**
     * Insert a person in list into database (Version 1)
     * 
     * @param db
     * @param line
     * @param cols
     */
    public void insertPersonList(SQLiteDatabase db, int line, String[] cols) {

        // Insert new person in list
        ContentValues values = new ContentValues();
        // A row needs at least 3 columns: list ID, person ID and budget.
        AppLog.debug(">> Insert persons lists (line " + line + ", cols " + cols.length + ")");

        // 0: List ID
        values.put("plist_list_id", Long.parseLong(cols[0]));

        // 1: Person ID
        values.put("plist_person_id", Long.parseLong(cols[1]));

        // 2: person budget
        format.putDecimal(values, "plist_person_budget", cols[2]);

        AppLog.debug("     " + values.toString());
        db.insertOrThrow("persons_in_lists", null, values);
    }

    /**
     * Restore a backup from reader to database (Version 1)
     * 
     * @param reader
     * @param db
     * @param listener
     * @throws Exception
     */
    public void restore(Reader reader, SQLiteDatabase db, ProgressListener listener) throws Exception {

        // Clear database first
        clearDatabase(db, listener);

        // The tables are already empty at this point. Rows inserted before an exception stay in
        // place unless the caller runs the restore inside a transaction.
        listener.showMessage(R.string.RestoreStartReadingFile);

        boolean processing = true;
        // 99: no section read yet
        int section = 99;
        String note = null;
        int count = 0;

        CsvReader csvReader = new CsvReader(reader);
        int line = -1;

        section_read_loop: while (true) {

            while (processing == true) {

                String[] cols = csvReader.readRow();
                line++;

                // End-of-file reached
                if (cols == null) {
                    processing = false;
                    break;
                }

                // Detect section start
                if (cols.length == 3 && cols[0].compareTo(">") == 0) {
                    section = Integer.parseInt(cols[1]);
                    AppLog.debug("> Begin new section : " + BackupFormat.SECTION_NAMES[section]);
                    switch (section) {
                        case 0: // lists
                            note = context.getString(R.string.RestoreLists);
                            break;
                        case 1: // persons
                            note = context.getString(R.string.RestorePersons);
                            break;
                        case 2: // persons in lists
                            note = context.getString(R.string.RestorePersonsLists);
                            break;
                        case 3: // gifts
                            note = context.getString(R.string.RestoreGifts);
                            break;
                    }
                    count = 0;
                    // Restarting the outer loop goes straight back into the inner loop, because
                    // processing is still true. count is reset so progress is counted per section.
                    continue section_read_loop;
                }

                // Insert/restore data
                switch (section) {
                    case 0: // lists
                        insertList(db, line, cols);
                        break;
                    case 1: // persons
                        insertPerson(db, line, cols);
                        break;
                    case 2: // persons in lists
                        insertPersonList(db, line, cols);
                        break;
                    case 3: // gifts
                        insertGift(db, line, cols);
                        break;
                    default:
                        throw new Exception("Unknown section id #" + section + " ! Backup file is not valid !!!");
                }

                count++;
                // note is used as a format string with count as its argument. For example, the 5th
                // gift row reports 5.
                listener.showMessage(String.format(note, count));
            }

            // Restore complete !
            break;
        }

        // The final progress report runs only after end-of-file; an exception skips it.
        listener.setProgress(0, 100);
    }

    /**
     * Delete all rows in database
     * 
     * @param db
     * @param listener
     */
    public void clearDatabase(SQLiteDatabase db, ProgressListener listener) {
        // Clear database
        listener.showMessage(R.string.RestoreClearDB);
        // Empties all four tables that the restore fills, without opening a transaction of its
        // own.
        db.execSQL("DELETE FROM lists");
        db.execSQL("DELETE FROM persons");
        db.execSQL("DELETE FROM persons_in_lists");
        db.execSQL("DELETE FROM gifts");
    }

    /**
     * Insert a gift from CSV data
     * 
     * @param db
     * @param line
     * @param cols
     */
    public void insertGift(SQLiteDatabase db, int line, String[] cols) {
        // A row needs all 14 columns (0 to 13). The bought, wrapped and idea flags must parse as
        // ints.
        ContentValues values = new ContentValues();
        AppLog.debug(">> Insert gifts (line " + line + ", cols " + cols.length + ")");

        // 0: ID
        values.put("gift_id", Long.parseLong(cols[0]));

        // 1: List ID
        values.put("gift_list_id", Long.parseLong(cols[1]));

        // 2: Person ID
        values.put("gift_person_id", Long.parseLong(cols[2]));

        // 3: desc
        format.putText(values, "gift_desc", cols[3]);

        // 4: price
        format.putDecimal(values, "gift_estimated_price", cols[4]);

        // 5: paid price
        format.putDecimal(values, "gift_paid_price", cols[5]);

        // 6: store
        format.putText(values, "gift_store", cols[6]);

        // 7: bought
        values.put("gift_bought", Integer.parseInt(cols[7]));

        // 8: wrapped
        values.put("gift_wrapped", Integer.parseInt(cols[8]));

        // 9: is idea
        values.put("gift_is_idea", Integer.parseInt(cols[9]));

        // 10: taken by
        format.putText(values, "gift_taken_by", cols[10]);

        // 11: note
        format.putText(values, "gift_note", cols[11]);

        // 12: thumb
        format.putBlob(values, "gift_thumb", cols[12]);

        // 13: photo filename
        format.putText(values, "gift_photo_filename", cols[13]);

        AppLog.debug("     " + values.toString());
        db.insertOrThrow("gifts", null, values);
    }

    /**
     * The reader and format arguments are not read.
     */
    public static int readVersion(Reader reader, BackupFormat format) {
        // Always reports format version 2
        return 2;
    }

}
