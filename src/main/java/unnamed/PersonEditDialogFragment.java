/*
 * A dialog fragment that takes a person id and a list id as arguments, fills the form when
 * editing, and saves on the OK button. onCreate reads the ids. onCreateView inflates the form,
 * loads the group suggestions and, for an existing person, prefills the fields.
 * onPositiveButtonClick writes two rows: the person, and the person's entry in the list. For an
 * existing id it updates both rows. For a new person it inserts the person, then links the new id
 * to the list. A blank name makes it return false with an error shown on the field.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.ListsProvider;
import com.elvedex.android.christmasgifts.content.PersonsProvider;

/**
 * The person editor: a person's name and group, and their budget in a list. A new person (id 0) is
 * added to the list. The name is required.
 */
public class PersonEditDialogFragment extends BaseDialogFragment {
    public long personId;
    public long listId;
    public EditText name;
    public AutoCompleteTextView group;
    public EditText budget;

    public static PersonEditDialogFragment newInstance(long personId, long listId) {
        PersonEditDialogFragment fragment = new PersonEditDialogFragment();
        Bundle arguments = new Bundle(2);
        arguments.putLong("personId", personId);
        arguments.putLong("listId", listId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument reads as 0, which the rest of the code treats as a new person.
        personId = getArguments().getLong("personId", 0L);
        listId = getArguments().getLong("listId", 0L);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An id above 0 gets the edit title. Zero or a negative id gets the new-person title.
        return new AlertDialog.Builder(getActivity())
                .setTitle(personId > 0 ? R.string.EditPerson : R.string.NewPerson)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.person_edit_dialog, container, false);
        ContentResolver resolver = getActivity().getContentResolver();
        name = (EditText) layout.findViewById(R.id.personName);
        group = (AutoCompleteTextView) layout.findViewById(R.id.personGroup);
        budget = (EditText) layout.findViewById(R.id.personBudget);
        budget.setKeyListener(KeyListenerFactory.createNumberKeyListener(false, true));

        // The groups given so far are suggested
        ArrayAdapter<String> groups = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item);
        // DISTINCT makes each group appear once, and null groups are excluded. Suggestions are
        // loaded on every view creation, even after a restore.
        Cursor cursor = resolver.query(PersonsProvider.personsUri, new String[]{"DISTINCT pers_group"}, "pers_group IS NOT NULL", null, null);
        while (cursor.moveToNext()) {
            groups.add(cursor.getString(0));
        }
        // The strings were copied into the adapter, so the cursor can be closed before the adapter
        // is attached.
        cursor.close();
        group.setAdapter(groups);

        // Prefills only without saved state, so on recreation the restored text is not overwritten
        // with the stored values.
        if (personId > 0 && savedInstanceState == null) {
            // Queries through the list's persons URI, so the list-specific budget comes back with
            // the name and group.
            cursor = resolver.query(ContentUris.withAppendedId(ListsProvider.personsUri, listId),
                    new String[]{"pers_name", "pers_group", "plist_person_budget"}, "pers_id=?", new String[]{String.valueOf(personId)}, null);
            if (cursor.moveToFirst()) {
                name.setText(cursor.getString(0));
                group.setText(cursor.getString(1));
                // Setting text on an AutoCompleteTextView can open its suggestions, so they are
                // closed right away.
                group.dismissDropDown();
                // Index 2 is plist_person_budget in the projection above.
                ListEditDialogFragment.setBudget(budget, cursor, 2);
            }
            cursor.close();
        }
        return layout;
    }

    @Override
    public boolean onPositiveButtonClick(View view) {
        // A name of only whitespace counts as empty.
        if (name.getText().toString().trim().length() == 0) {
            name.requestFocus();
            name.setError(getString(R.string.WarnPersonNameRequired));
            return false;
        }
        ContentResolver resolver = getActivity().getContentResolver();
        ContentValues person = new ContentValues();
        person.put("pers_name", name.getText().toString().trim());
        // A blank group is stored as NULL rather than an empty string, which keeps it out of the
        // suggestion query.
        if (group.getText().toString().trim().length() > 0) {
            person.put("pers_group", group.getText().toString().trim());
        } else {
            person.putNull("pers_group");
        }
        ContentValues inList = new ContentValues();
        // Without a budget of their own the list's budget per person holds
        ListEditDialogFragment.putBudget(inList, "plist_person_budget", budget);

        if (personId > 0) {
            resolver.update(ContentUris.withAppendedId(PersonsProvider.personsUri, personId), person, null, null);
            // The list row is matched by person id within the list's URI, so only this person's
            // entry in this list changes.
            resolver.update(ContentUris.withAppendedId(ListsProvider.personsUri, listId), inList,
                    "plist_person_id=?", new String[]{String.valueOf(personId)});
        } else {
            // The new person's id is read from the URI returned by the insert, then used to link
            // the person to the list.
            long newId = ContentUris.parseId(resolver.insert(PersonsProvider.personsUri, person));
            inList.put("plist_person_id", newId);
            inList.put("plist_list_id", listId);
            resolver.insert(ContentUris.withAppendedId(ListsProvider.personsUri, listId), inList);
        }
        return true;
    }
}
