/*
 * Builds a spinner adapter whose items carry row ids: fromCursor places the optional all choice
 * before or after the cursor rows, and getItemId returns each item's id so the spinner reports row
 * ids instead of positions.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.widget.ArrayAdapter;

/**
 * Spinner choices read from a cursor, each with its row id, optionally with an "all" choice.
 */
public class CursorChoices extends ArrayAdapter<SpinnerItem> {

    public CursorChoices(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    /**
     * @param allFirst   where the "all" choice goes: true for first, false for last
     * @param allLabel   the "all" choice, with allId as id; none when null
     */
    public static CursorChoices fromCursor(Context context, Cursor cursor, int idColumn, int labelColumn, long allId,
                                           boolean allFirst, String allLabel) {
        CursorChoices choices = new CursorChoices(context, android.R.layout.simple_spinner_item);
        choices.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (allLabel != null && allFirst) {
            choices.add(new SpinnerItem(allId, allLabel));
        }
        choices.addRows(cursor, idColumn, labelColumn);
        if (allLabel != null && !allFirst) {
            choices.add(new SpinnerItem(allId, allLabel));
        }
        return choices;
    }

    public final void addRows(Cursor cursor, int idColumn, int labelColumn) {
        if (cursor != null) {
            // Rewinds to before the first row so every row is added even if the cursor was already
            // read; a null cursor adds nothing.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                add(new SpinnerItem(cursor.getLong(idColumn), cursor.getString(labelColumn)));
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item, so with the all choice first, position 0 reports allId.
        return getItem(position).id;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
