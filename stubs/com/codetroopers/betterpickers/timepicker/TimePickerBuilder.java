// Stands in for BetterPickers' TimePickerBuilder: sets up and shows a TimePickerDialogFragment.
package com.codetroopers.betterpickers.timepicker;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TimePickerBuilder {
    private FragmentManager manager;
    private int styleResId;
    private final List<TimePickerDialogFragment.TimePickerDialogHandler> handlers = new ArrayList<TimePickerDialogFragment.TimePickerDialogHandler>();

    public TimePickerBuilder setFragmentManager(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    /** A style whose items theme the picker. */
    public TimePickerBuilder setStyleResId(int styleResId) {
        this.styleResId = styleResId;
        return this;
    }

    public TimePickerBuilder addTimePickerDialogHandler(TimePickerDialogFragment.TimePickerDialogHandler handler) {
        handlers.add(handler);
        return this;
    }

    public void show() {
        Bundle args = new Bundle();
        args.putInt("theme", styleResId);
        args.putInt("reference", -1);
        TimePickerDialogFragment dialog = new TimePickerDialogFragment();
        dialog.setArguments(args);
        dialog.handlers.addAll(handlers);
        // With no fragment manager set this throws, while BetterPickers logs an error and shows
        // nothing.
        dialog.show(manager, "time_dialog");
    }
}
