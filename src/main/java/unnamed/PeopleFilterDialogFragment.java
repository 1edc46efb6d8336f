/*
 * Shows a dialog with four spinners that edit the people list's sort field, sort order, filter
 * option and group, all held in AppPreferences. onCreateView fills each spinner and selects the
 * stored value. OK writes the chosen values back and reports them to the listener, Reset calls
 * resetPeopleFilters and reports what the preferences then hold, and Cancel changes nothing. Sort
 * field, order and filter are stored as raw spinner positions, so the order in which entries are
 * added fixes what each stored number means. The group is stored as null for no filter, an empty
 * string for people without a group, or a group name.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.PersonsProvider;

public class PeopleFilterDialogFragment extends BaseDialogFragment {

    public interface FilterListener {
        void onFilterChanged(int sortField, int sortOrder, int filterOption, String group);
    }

    /**
     * Set by newInstance, or by onCreate when still null; onCreateView and the click handlers read
     * it without a null check, so it must exist before the view is built.
     */
    public AppPreferences filterState;

    public Spinner sortFieldSpinner;
    public Spinner sortOrderSpinner;
    public Spinner filterOptSpinner;
    public Spinner groupSpinner;
    /**
     * May be null, for example when the system recreates the dialog, so every call site checks it
     * first.
     */
    public FilterListener listener;

    /**
     * The preferences and listener are set as fields, not through the arguments bundle, so they
     * exist only on this instance; a dialog the system recreates takes the app's preferences in
     * onCreate, and has no listener.
     */
    public static PeopleFilterDialogFragment newInstance(AppPreferences preferences, FilterListener listener) {
        final PeopleFilterDialogFragment dialog = new PeopleFilterDialogFragment();
        dialog.filterState = preferences;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public boolean onNegativeButtonClick(View v) {
        return true;
    }

    @Override
    public boolean onNeutralButtonClick(View v) {
        filterState.resetPeopleFilters();
        // The listener gets the values read back from the preferences after the reset, not the
        // spinner positions.
        if (listener != null) listener.onFilterChanged(filterState.getPeopleSortField(), filterState.getPeopleSortOrder(), filterState.getPeopleFilterOption(), filterState.getPeopleGroup());
        return true;
    }

    @Override
    public boolean onPositiveButtonClick(View v) {
        String group;
        filterState.setPeopleSortField(sortFieldSpinner.getSelectedItemPosition());
        filterState.setPeopleSortOrder(sortOrderSpinner.getSelectedItemPosition());
        filterState.setPeopleFilterOption(filterOptSpinner.getSelectedItemPosition());
        // Maps the group spinner position back to its stored form: 0 is the " - " entry, meaning
        // no filter (null); 1 is the no-group entry (empty string); 2 and up are group names.
        // Example: picking "Work" at position 3 stores "Work".
        switch (groupSpinner.getSelectedItemPosition()) {
            case 0:
                group = null;
                break;
            case 1:
                group = "";
                break;
            default:
                group = (String) groupSpinner.getSelectedItem();
                break;
        }

        AppLog.debug("HomePeopleListFilterDialogFragment", "Set group " + (group == null ? "NULL" : group));
        filterState.setPeopleGroup(group);

        // The listener receives the same positions just written, so it matches what the
        // preferences now hold.
        if (listener != null) {
            listener.onFilterChanged(sortFieldSpinner.getSelectedItemPosition(), sortOrderSpinner.getSelectedItemPosition(), filterOptSpinner.getSelectedItemPosition(), group);
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fallback for a dialog built without newInstance, such as one the system recreated.
        if (filterState == null) filterState = AppPreferences.getInstance(getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setNegativeButton(android.R.string.cancel, null)
                .setNeutralButton(R.string.Reset, null)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View layout;

        layout = inflater.inflate(R.layout.home_people_list_filter_dialog, container, false);

        sortFieldSpinner = (Spinner) layout.findViewById(R.id.sortField);
        ArrayAdapter<String> sortFieldSpinnerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        final String[] sortFieldNames = {
                getActivity().getString(R.string.SortOptPeopleName),
                getActivity().getString(R.string.SortOptGiftCount)
        };
        for (int c = 0; c < sortFieldNames.length; c++) {
            sortFieldSpinnerAdapter.add(sortFieldNames[c]);
        }
        sortFieldSpinner.setAdapter(sortFieldSpinnerAdapter);
        sortFieldSpinner.setSelection(filterState.getPeopleSortField());

        sortOrderSpinner = (Spinner) layout.findViewById(R.id.sortOrder);
        ArrayAdapter<String> sortOrderSpinnerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        final String[] sortOrderNames = {
                getActivity().getString(R.string.Ascending),
                getActivity().getString(R.string.Descending)
        };
        for (int c = 0; c < sortOrderNames.length; c++) {
            sortOrderSpinnerAdapter.add(sortOrderNames[c]);
        }
        sortOrderSpinner.setAdapter(sortOrderSpinnerAdapter);
        sortOrderSpinner.setSelection(filterState.getPeopleSortOrder());

        filterOptSpinner = (Spinner) layout.findViewById(R.id.filterOpt);
        ArrayAdapter<String> filterOptSpinnerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        // Positions 0, 1 and 2 are the values stored as the filter option, so these entries must
        // keep this order.
        filterOptSpinnerAdapter.add(" - ");
        filterOptSpinnerAdapter.add(getActivity().getString(R.string.FilterOptPeopleWithoutGifts));
        filterOptSpinnerAdapter.add(getActivity().getString(R.string.FilterOptHideDone));
        filterOptSpinner.setAdapter(filterOptSpinnerAdapter);
        filterOptSpinner.setSelection(filterState.getPeopleFilterOption());


        groupSpinner = (Spinner) layout.findViewById(R.id.filterGroups);
        ArrayAdapter<String> groupsSpinnerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);

        // Returns each non-empty group once, sorted ascending; null and empty groups are offered
        // by the fixed second entry instead.
        final Cursor cursor = getActivity().getContentResolver().query(PersonsProvider.personsUri, new String[]{"DISTINCT pers_group"}, "pers_group NOT NULL AND pers_group!=''", null, "pers_group ASC");

        String group;
        int selectedItemPosition = 0;
        // These two fixed entries take positions 0 and 1, which is why a cursor row at position p
        // is shown at p + 2.
        groupsSpinnerAdapter.add(" - ");
        groupsSpinnerAdapter.add(getString(R.string.NoGroupDefined));
        // A null cursor leaves only the two fixed entries, with the spinner enabled and position 0
        // selected.
        if (cursor != null) {
            // With no named groups the spinner is disabled and stays at position 0, even if the
            // stored group is the empty string.
            if (cursor.getCount() == 0) {
                groupSpinner.setEnabled(false);
            } else {
                group = filterState.getPeopleGroup();
                if (group != null && group.isEmpty()) {
                    selectedItemPosition = 1;
                }
                while (cursor.moveToNext()) {
                    String groupValue = cursor.getString(cursor.getColumnIndex("pers_group"));

                    // Exact, case-sensitive match. Example: rows Family and Work with stored group
                    // Work; Work is at cursor position 1, so the selection is 3. A stored group no
                    // longer in the table leaves the selection at 0.
                    if (group != null && groupValue.compareTo(group) == 0) {
                        selectedItemPosition = cursor.getPosition() + 2;
                    }
                    groupsSpinnerAdapter.add(groupValue);
                }
            }
            cursor.close();
        }
        groupSpinner.setAdapter(groupsSpinnerAdapter);
        groupSpinner.setSelection(selectedItemPosition);

        return layout;
    }
}
