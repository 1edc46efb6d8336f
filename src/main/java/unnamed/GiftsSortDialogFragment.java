/*
 * Single-choice dialog over the gift filter stored in AppPreferences. The checked row is the
 * stored filter. A tap stores the tapped index, closes the dialog and passes the index to the
 * listener if there is one. The index of each label is the filter value stored, so the label order
 * must match how the filter is read elsewhere.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elvedex.android.christmasgifts.R;

/**
 * Chooses which gifts the gifts tab shows: all, no ideas, ordered, bought, wrapped or taken by
 * someone else.
 */
public class GiftsSortDialogFragment extends BaseDialogFragment {

    public interface SortListener {
        void onSortChanged(int giftFilter);
    }

    public AppPreferences preferences;
    public SortListener listener;

    /**
     * The preferences and listener are set as plain fields, not as fragment arguments.
     */
    public static GiftsSortDialogFragment newInstance(AppPreferences preferences, SortListener listener) {
        GiftsSortDialogFragment dialog = new GiftsSortDialogFragment();
        dialog.preferences = preferences;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog the system recreates takes the app's preferences, and has no listener
        if (preferences == null) preferences = AppPreferences.getInstance(getActivity());
        // Index 0 is gifts plus ideas and index 5 is taken by someone else. The index, not the
        // text, is what gets stored.
        String[] filters = {
                getString(R.string.Gifts) + " + " + getString(R.string.Ideas),
                getString(R.string.Gifts),
                getString(R.string.Ordered),
                getString(R.string.Bought),
                getString(R.string.Wrapped),
                getString(R.string.TakenBy)
        };
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.Filter)
                .setSingleChoiceItems(filters, preferences.getGiftFilter(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored before dismissing and notifying, so the listener reads the new
                        // value from preferences.
                        preferences.setGiftFilter(which);
                        dismiss();
                        if (listener != null) listener.onSortChanged(which);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
