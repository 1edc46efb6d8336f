// Stands in for BetterPickers' TimePickerDialogFragment: a dialog (the platform's time picker) that hands the time set
// to its handlers.
package com.codetroopers.betterpickers.timepicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.ContextThemeWrapper;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    public interface TimePickerDialogHandler {
        void onDialogTimeSet(int reference, int hourOfDay, int minute);
    }

    final List<TimePickerDialogHandler> handlers = new ArrayList<TimePickerDialogHandler>();

    /** Opens on the time now, in the device's 12 or 24 hour format. */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        int theme = requireArguments().getInt("theme");
        Context context = theme == 0 ? requireContext() : new ContextThemeWrapper(requireContext(), theme);
        // Starts at the current hour and minute, whereas BetterPickers' keypad time picker starts
        // blank for the time to be typed.
        return new TimePickerDialog(context, this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(requireContext()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        for (TimePickerDialogHandler handler : handlers) {
            handler.onDialogTimeSet(requireArguments().getInt("reference"), hourOfDay, minute);
        }
    }
}
