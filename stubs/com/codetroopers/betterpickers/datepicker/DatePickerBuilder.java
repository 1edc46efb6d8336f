// Stands in for BetterPickers' DatePickerBuilder: sets up and shows a DatePickerDialogFragment.
package com.codetroopers.betterpickers.datepicker;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerBuilder {
    private FragmentManager manager;
    private int styleResId;
    private final List<DatePickerDialogFragment.DatePickerDialogHandler> handlers = new ArrayList<DatePickerDialogFragment.DatePickerDialogHandler>();
    private final Calendar date = Calendar.getInstance();

    public DatePickerBuilder setFragmentManager(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    /** A style whose items theme the picker. */
    public DatePickerBuilder setStyleResId(int styleResId) {
        this.styleResId = styleResId;
        return this;
    }

    public DatePickerBuilder addDatePickerDialogHandler(DatePickerDialogFragment.DatePickerDialogHandler handler) {
        handlers.add(handler);
        return this;
    }

    public DatePickerBuilder setYear(int year) {
        date.set(Calendar.YEAR, year);
        return this;
    }

    /** 0-11, as in Calendar. */
    public DatePickerBuilder setMonthOfYear(int monthOfYear) {
        date.set(Calendar.MONTH, monthOfYear);
        return this;
    }

    public DatePickerBuilder setDayOfMonth(int dayOfMonth) {
        date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return this;
    }

    /** Opens on the date set (today if none); needs the fragment manager. */
    public void show() {
        Bundle args = new Bundle();
        args.putInt("theme", styleResId);
        args.putInt("reference", -1);
        args.putInt("year", date.get(Calendar.YEAR));
        args.putInt("month", date.get(Calendar.MONTH));
        args.putInt("day", date.get(Calendar.DAY_OF_MONTH));
        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        dialog.setArguments(args);
        dialog.handlers.addAll(handlers);
        // With no fragment manager set this throws, while BetterPickers logs an error and shows
        // nothing; a style left at 0 here just keeps the host's theme.
        dialog.show(manager, "date_dialog");
    }
}
