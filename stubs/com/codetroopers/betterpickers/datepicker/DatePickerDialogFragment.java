// Stands in for BetterPickers' DatePickerDialogFragment: a dialog (the platform's date picker) that hands the date set
// to its handlers.
package com.codetroopers.betterpickers.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /** Told the date set: month 0-11, as in Calendar. */
    public interface DatePickerDialogHandler {
        void onDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth);
    }

    final List<DatePickerDialogHandler> handlers = new ArrayList<DatePickerDialogHandler>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int theme = args.getInt("theme");
        // A style of 0 keeps the host's theme; any other style themes the platform dialog, whereas
        // BetterPickers styles its own keypad picker with it.
        Context context = theme == 0 ? requireContext() : new ContextThemeWrapper(requireContext(), theme);
        return new DatePickerDialog(context, this, args.getInt("year"), args.getInt("month"), args.getInt("day"));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        for (DatePickerDialogHandler handler : handlers) {
            handler.onDialogDateSet(requireArguments().getInt("reference"), year, month, dayOfMonth);
        }
    }
}
