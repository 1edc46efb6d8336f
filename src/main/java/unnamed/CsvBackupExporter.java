/*
 * export passes one RowWriter through the section writers in a fixed order; the inherited sections
 * report to the listener, while the closet section, written last, does not.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.elvedex.android.christmasgifts.content.BackupProvider;

import java.io.Writer;

/**
 * Writes the backup as CSV: each section (lists, persons, persons in lists, gifts, closet) opens
 * with a row ">", its id and its name, followed by its rows.
 */
public class CsvBackupExporter extends BackupExporter {

    public CsvBackupExporter(Context context, BackupFormat settings) {
        super(context, settings);
    }

    @Override
    public void export(Writer writer, ProgressListener listener) {
        RowWriter rowWriter = new RowWriter(writer);
        exportLists(rowWriter, listener);
        exportPersons(rowWriter, listener);
        exportPersonLists(rowWriter, listener);
        exportGifts(rowWriter, listener);
        exportCloset(rowWriter);
    }

    public void exportCloset(RowWriter writer) {
        Cursor cursor = resolver.query(BackupProvider.closetUri, null, null, null, null);
        // The header is written even when the cursor has no rows, so the section is present in
        // every export.
        writeSectionHeader(writer, 4);
        while (cursor.moveToNext()) {
            // Each closet row holds a single field, the gift id from column inclo_gift_id.
            writer.writeRow(new String[]{String.valueOf(cursor.getLong(cursor.getColumnIndex("inclo_gift_id")))});
        }
        cursor.close();
    }
}
