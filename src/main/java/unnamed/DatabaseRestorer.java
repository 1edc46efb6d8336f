/*
 * Restores the gift database from a CSV backup. restore first empties every table through
 * clearDatabase, then reads rows with CsvReader. A marker row switches the current section, and
 * each later row is inserted into that section's table by the matching insert method, with a
 * per-section counter shown as progress. Sections 0 to 4 cover lists, persons, person-list links,
 * gifts and closet entries. A data row before any marker, or under an unknown section id, aborts
 * the restore with an exception.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elvedex.android.christmasgifts.R;

import java.io.Reader;

public class DatabaseRestorer extends BackupRestorer {
    
    public DatabaseRestorer(Context context, BackupFormat format) {
        super(context, format);
    }
    
    @Override
    public void clearDatabase(SQLiteDatabase db, ProgressListener progress) {
        progress.showMessage(R.string.RestoreClearDB);
        db.execSQL("DELETE FROM lists");
        db.execSQL("DELETE FROM persons");
        db.execSQL("DELETE FROM in_closet");
        db.execSQL("DELETE FROM gifts");
        db.execSQL("DELETE FROM persons_in_lists");
    }

    /**
     * Inserts one closet row holding only the gift id from the first column; a non-numeric value
     * throws NumberFormatException, and a failed insert throws from insertOrThrow. currentRow is
     * only used in the log line.
     */
    public void insertInClosetRow(SQLiteDatabase db,
            int currentRow, String[] values) {
        ContentValues closetValues = new ContentValues();
        AppLog.debug(">> Insert in closet (line " + currentRow + ", cols " + values.length +")");
        closetValues.put("inclo_gift_id", Long.parseLong(values[0]));
        AppLog.debug("     " + closetValues.toString());
        db.insertOrThrow("in_closet", null, closetValues);
    }
    
    @Override
    public void restore(Reader reader, SQLiteDatabase db, ProgressListener progress) throws Exception {
        clearDatabase(db, progress);
        progress.showMessage(R.string.RestoreStartReadingFile);
        CsvReader csvReader = new CsvReader(reader);
        // Starts at -1 so the first row read is numbered 0 in the insert log lines.
        int currentRow = -1;
        // 99 is no known section, so data rows before the first marker reach the default branch
        // and abort the restore.
        int section = 99;
        int count = 0;
        String[] values;
        while ((values = csvReader.readRow()) != null) {
            currentRow++;
            // A row of 3 columns starting with ">" opens a new section
            if (values.length == 3 && values[0].compareTo(">") == 0) {
                // The id must be a valid index into SECTION_NAMES, because the log line reads it.
                // count restarts for each section and feeds the progress messages.
                section = Integer.parseInt(values[1]);
                AppLog.debug("> Begin new section : " + BackupFormat.SECTION_NAMES[section]);
                count = 0;
                continue;
            }
            switch (section) {
                case 0:
                    insertList(db, currentRow, values);
                    count++;
                    progress.showMessage(String.format(context.getString(R.string.RestoreLists), count));
                    break;
                case 1:
                    insertPerson(db, currentRow, values);
                    count++;
                    progress.showMessage(String.format(context.getString(R.string.RestorePersons), count));
                    break;
                case 2:
                    insertPersonList(db, currentRow, values);
                    count++;
                    progress.showMessage(String.format(context.getString(R.string.RestorePersonsLists), count));
                    break;
                case 3:
                    insertGift(db, currentRow, values);
                    count++;
                    progress.showMessage(String.format(context.getString(R.string.RestoreGifts), count));
                    break;
                case 4:
                    insertInClosetRow(db, currentRow, values);
                    count++;
                    progress.showMessage(String.format(context.getString(R.string.RestoreGiftsInCloset), count));
                    break;
                default:
                    throw new Exception("Unknown section id #" + section + " ! Backup file is not valid !!!");
            }
        }
        // Reports progress as 0 of 100 once every row has been read.
        progress.setProgress(0, 100);
    }
    
}
