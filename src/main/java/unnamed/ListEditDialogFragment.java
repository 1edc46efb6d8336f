/*
 * Edits one list row through the ListsProvider content URI. newInstance stores the id in the
 * arguments, and onCreate reads it back. onCreateView fills the fields from the provider only on
 * first creation, so restored input is left alone after recreation. On OK, onPositiveButtonClick
 * rejects a blank name and returns false. Otherwise it turns the name and both budgets into
 * ContentValues, updates the row at listUri and returns true.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.ListsProvider;

import java.text.NumberFormat;

/**
 * The list editor: a list's name, its overall budget and its budget per person. The name is
 * required.
 */
public class ListEditDialogFragment extends BaseDialogFragment {
    /**
     * 0 when the arguments carry no id, which gives a URI ending in /0.
     */
    public long listId;
    public EditText name;
    public EditText overallBudget;
    public EditText perPersonBudget;

    public static ListEditDialogFragment newInstance(long listId) {
        ListEditDialogFragment fragment = new ListEditDialogFragment();
        Bundle arguments = new Bundle(1);
        arguments.putLong("listId", listId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listId = getArguments().getLong("listId", 0L);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.EditList)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.list_edit_dialog, container, false);
        name = (EditText) layout.findViewById(R.id.listName);
        overallBudget = (EditText) layout.findViewById(R.id.listOverallBudget);
        perPersonBudget = (EditText) layout.findViewById(R.id.listPerPersonBudget);
        // Budgets accept digits and the locale's decimal separator, but no minus sign.
        overallBudget.setKeyListener(KeyListenerFactory.createNumberKeyListener(false, true));
        perPersonBudget.setKeyListener(KeyListenerFactory.createNumberKeyListener(false, true));

        // Only on first creation, so text the user typed is not overwritten after recreation.
        if (savedInstanceState == null) {
            // The projection order fixes the column indexes read below: name 0, overall budget 1,
            // per-person budget 2.
            Cursor cursor = getActivity().getContentResolver().query(listUri(),
                    new String[]{"list_name", "list_overall_budget", "list_per_person_budget"}, null, null, null);
            // If no row matches, all three fields stay empty.
            if (cursor.moveToFirst()) {
                name.setText(cursor.getString(0));
                setBudget(overallBudget, cursor, 1);
                setBudget(perPersonBudget, cursor, 2);
            }
            cursor.close();
        }
        return layout;
    }

    public final Uri listUri() {
        return ContentUris.withAppendedId(ListsProvider.listsUri, listId);
    }

    public static void setBudget(EditText input, Cursor cursor, int column) {
        // A NULL column gives empty text. Otherwise the float is formatted for the locale; for
        // example, 1500.5 shows as 1,500.5 in an English locale.
        input.setText(cursor.isNull(column) ? null : NumberFormat.getInstance().format(cursor.getFloat(column)));
    }

    /**
     * An empty budget, or one of 0, is stored as none.
     */
    public static void putBudget(ContentValues values, String column, EditText input) {
        float value = ToolBox.parseFloatValue(input.getText().toString());
        if (value > 0.0f) {
            values.put(column, value);
        } else {
            values.putNull(column);
        }
    }

    @Override
    public boolean onPositiveButtonClick(View view) {
        // A name of only spaces counts as empty because it is trimmed first.
        if (name.getText().toString().trim().length() == 0) {
            name.requestFocus();
            name.setError(getString(R.string.WarnListNameRequired));
            return false;
        }
        ContentValues values = new ContentValues();
        // Stored trimmed, so "  Family " is saved as "Family".
        values.put("list_name", name.getText().toString().trim());
        putBudget(values, "list_overall_budget", overallBudget);
        putBudget(values, "list_per_person_budget", perPersonBudget);
        // The row is chosen by the id in listUri; no selection is passed.
        getActivity().getContentResolver().update(listUri(), values, null, null);
        return true;
    }
}
