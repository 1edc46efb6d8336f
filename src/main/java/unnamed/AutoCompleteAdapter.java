/*
 * Builds a dropdown choice list from a database cursor, each entry keeping its row id and its
 * label, and finds an entry's position again from its id.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * Suggestions for a text field, each with its row id, which the item click reports.
 */
public class AutoCompleteAdapter extends CursorChoices {

    public AutoCompleteAdapter(Context context) {
        super(context, android.R.layout.simple_dropdown_item_1line);
    }

    /**
     * Reads every row of the cursor, then closes it.
     */
    public static AutoCompleteAdapter fromCursor(Context context, Cursor cursor, String idColumn, String labelColumn) {
        AutoCompleteAdapter adapter = new AutoCompleteAdapter(context);
        // A null cursor gives an empty adapter.
        if (cursor != null) {
            adapter.addRows(cursor, cursor.getColumnIndex(idColumn), cursor.getColumnIndex(labelColumn));
            cursor.close();
        }
        return adapter;
    }

    /**
     * @return the position of the row with this id, -1 when none has it
     */
    public int getPositionById(long id) {
        // The scan is linear in the number of rows, and when ids repeat the first match wins.
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).id == id) {
                return i;
            }
        }
        return -1;
    }
}
