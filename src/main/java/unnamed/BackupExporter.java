/*
 * Writes four backup sections (lists, persons, person-to-list links and gifts) by querying
 * BackupProvider content URIs and passing each row as a string array to a RowWriter. Each section
 * begins with a header row from writeSectionHeader. After every row, progress is reported as "n of
 * total" through the ProgressListener. create always returns a CsvBackupExporter. Budget, price,
 * flag and blob columns are converted through the BackupFormat settings, while ids and text are
 * read straight from the cursor.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.BackupProvider;

import java.io.Writer;

public class BackupExporter {
    public Context context;
    public ContentResolver resolver;
    /**
     * Supplies the readValue, readFlag and readBlob conversions used for the budget, price, flag
     * and thumbnail columns.
     */
    public BackupFormat settings;

    public BackupExporter(Context context, BackupFormat settings) {
        this.context = context;
        this.settings = settings;
        resolver = context.getContentResolver();
    }

    /**
     * Whatever the settings, the only exporter built here is the CSV one.
     */
    public static BackupExporter create(Context context, BackupFormat settings) {
        return new CsvBackupExporter(context, settings);
    }

    public void export(final Writer writer, ProgressListener listener)
    {
        // No default export format
        throw null;
    }

    public void exportLists(RowWriter writer, ProgressListener listener)
    {
        // No projection, selection or sort order is given, so all columns are available to
        // getColumnIndex and rows come in the provider's default order.
        Cursor cursor = resolver.query(BackupProvider.listsUri, null, null, null, null);
        try {
            // The total is read once up front so each progress message can show a position out of
            // the total, e.g. 3 of 12.
            final int nlists = cursor.getCount();
            int idx = 0;
            // The section 0 header is written before the loop, so an empty table still produces
            // its marker row.
            writeSectionHeader(writer, 0);
            while (cursor.moveToNext()) {
                // The order of this array is the field order written to the row: id, name,
                // per-person budget, overall budget.
                String[] v = {
                        String.valueOf(cursor.getLong(cursor.getColumnIndex("list_id"))),
                        cursor.getString(cursor.getColumnIndex("list_name")),
                        settings.readValue(cursor, "list_per_person_budget", null),
                        settings.readValue(cursor, "list_overall_budget", null)
                };
                writer.writeRow(v);
                // The pre-increment makes the count 1-based, so the last message reads nlists of
                // nlists.
                listener.showMessage(String.format(context.getString(R.string.BackupLists), ++idx, nlists));
            }
        } finally {
            // Closing in finally releases the cursor even when a writer or listener call throws.
            cursor.close();
        }
    }

    public void exportPersons(RowWriter writer, ProgressListener listener)
    {
        Cursor cursor = resolver.query(BackupProvider.personsUri, null, null, null, null);
        try {
            final int npersons = cursor.getCount();
            int idx = 0;
            // Section numbers 0 to 3 index BackupFormat.SECTION_NAMES, so they must stay within
            // that array.
            writeSectionHeader(writer, 1);
            while (cursor.moveToNext()) {
                String[] v = {
                        String.valueOf(cursor.getLong(cursor.getColumnIndex("pers_id"))),
                        cursor.getString(cursor.getColumnIndex("pers_name")),
                        cursor.getString(cursor.getColumnIndex("pers_group"))
                };
                writer.writeRow(v);
                listener.showMessage(String.format(context.getString(R.string.BackupPersons), ++idx, npersons));
            }
        } finally {
            cursor.close();
        }
    }

    public void exportPersonLists(RowWriter writer, ProgressListener listener)
    {
        Cursor cursor = resolver.query(BackupProvider.personsListsUri, null, null, null, null);
        try {
            final int npersonLists = cursor.getCount();
            int idx = 0;
            writeSectionHeader(writer, 2);
            while (cursor.moveToNext()) {
                // These rows have no id of their own; they hold the list id and person id pair
                // plus the per-person budget.
                String[] v = {
                        String.valueOf(cursor.getLong(cursor.getColumnIndex("plist_list_id"))),
                        String.valueOf(cursor.getLong(cursor.getColumnIndex("plist_person_id"))),
                        settings.readValue(cursor, "plist_person_budget", null)
                };
                writer.writeRow(v);
                listener.showMessage(String.format(context.getString(R.string.BackupPersonsLists), ++idx, npersonLists));
            }
        } finally {
            cursor.close();
        }
    }

    public void exportGifts(RowWriter writer, ProgressListener listener)
    {
        Cursor cursor = resolver.query(BackupProvider.giftsUri, null, null, null, null);
        try {
            final int ngifts = cursor.getCount();
            int idx = 0;
            writeSectionHeader(writer, 3);
            while (cursor.moveToNext()) {
                // Flag columns go through readFlag with "0" as the extra argument, value columns
                // go through readValue with null, and the thumbnail goes through readBlob, all
                // under the BackupFormat settings.
                String[] v = {
                        String.valueOf(cursor.getLong(cursor.getColumnIndex("gift_id"))),
                        String.valueOf(cursor.getLong(cursor.getColumnIndex("gift_list_id"))),
                        String.valueOf(cursor.getLong(cursor.getColumnIndex("gift_person_id"))),
                        cursor.getString(cursor.getColumnIndex("gift_desc")),
                        settings.readValue(cursor, "gift_estimated_price", null),
                        settings.readValue(cursor, "gift_paid_price", null),
                        cursor.getString(cursor.getColumnIndex("gift_store")),
                        settings.readFlag(cursor, "gift_bought", "0"),
                        settings.readFlag(cursor, "gift_wrapped", "0"),
                        settings.readFlag(cursor, "gift_is_idea", "0"),
                        cursor.getString(cursor.getColumnIndex("gift_taken_by")),
                        cursor.getString(cursor.getColumnIndex("gift_note")),
                        settings.readBlob(cursor, "gift_thumb", null),
                        cursor.getString(cursor.getColumnIndex("gift_photo_filename"))
                };
                writer.writeRow(v);
                listener.showMessage(String.format(context.getString(R.string.BackupGifts), ++idx, ngifts));
            }
        } finally {
            cursor.close();
        }
    }

    public void writeSectionHeader(RowWriter writer, int section)
    {
        // A header row is marked by ">" in the first field, followed by the section number and its
        // name, e.g. [">", "3", SECTION_NAMES[3]].
        String[] header = new String[] { ">", String.valueOf(section), BackupFormat.SECTION_NAMES[section] };
        writer.writeRow(header);
    }
}
