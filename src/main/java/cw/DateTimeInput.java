/*
 * A field without typing that holds a date, a time or a date-time chosen through picker dialogs,
 * and shows it formatted, or " - " when there is no value. A click opens a date or time picker
 * according to mode, using one of two picker libraries chosen by pickerStyle. Picker callbacks go
 * through setDate or setTime, which update the shared calendar and timeInMillis, refresh the text
 * and notify the listener. timeInMillis holds -1 for no value; in time-only mode, setTimeInMillis
 * and getTimeInMillis treat values as milliseconds of the day. A click needs a FragmentManager,
 * taken from a FragmentActivity context or supplied through setFragmentManager.
 */
package cw;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;

import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.codetroopers.betterpickers.datepicker.DatePickerBuilder;
import com.codetroopers.betterpickers.datepicker.DatePickerDialogFragment;
import com.codetroopers.betterpickers.timepicker.TimePickerBuilder;
import com.codetroopers.betterpickers.timepicker.TimePickerDialogFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import unnamed.AppLog;
import unnamed.AttrIds;
import unnamed.StyleIds;
import unnamed.StyleableIds;
import unnamed.TimeUtils;

public class DateTimeInput extends AppCompatEditText implements View.OnClickListener, View.OnLongClickListener {


    public SimpleDateFormat dateFormat;
    public Calendar calendar;
    public FragmentManager fragmentManager;

    /**
     * Values outside 1 to 3 make a click open nothing; 0 arises when both the date and time
     * attributes are false.
     */
    public int mode = 1; // none->0, date->1, time->2, datetime->3

    /**
     * -1 means no value; hasTime, getTimeInMillis and updateText all test for it.
     */
    public long timeInMillis = -1;

    public Context context;

    private static final String TAG = "DateTimeInput";
    /**
     * 0 selects the material picker dialogs and any other value the builder-based pickers;
     * setPicker maps 1 to 1 and everything else to 0.
     */
    public int pickerStyle = 0;
    public boolean clearable = true;

    public interface OnDateChangedListener {
        void onDateChanged(DateTimeInput dateTimeInput);
    }

    public OnDateChangedListener listener;

    public DateTimeInput(Context context) {
        // This constructor loads no attributes and does not set the " - " placeholder.
        super(context, null, AttrIds.DateTimeInputStyle);
        init(context);
    }

    public DateTimeInput(Context context, AttributeSet attrs) {
        super(context, attrs, AttrIds.DateTimeInputStyle);
        init(context);
        loadAttributes(context, attrs);

        // Starts with no value, which shows the " - " placeholder.
        setTimeInMillis(-1);
    }

    public final void init(Context context) {
        this.context = context;
        dateFormat = new SimpleDateFormat();
        calendar = Calendar.getInstance();
        try {
            // The context must be a FragmentActivity. Otherwise setFragmentManager has to be called
            // before any click, or onClick throws.
            fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        } catch (ClassCastException ex) {
            AppLog.debug(TAG, "Can't get fragment manager from context ! Must be set manualy...");
        }
        setOnClickListener(this);
        setFocusable(true);
        // Input type 0 stops the keyboard from editing the text, so values come only from the
        // pickers or setters.
        setInputType(0);
        mode = 1;

        setOnLongClickListener(this);
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {

        // The DateTimeInput style resource supplies defaults for any attribute the layout leaves
        // out.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.DateTimeWidget,
                0, StyleIds.DateTimeInput);

        pickerStyle = a.getInt(StyleableIds.DateTimeWidget_dt_picker, 0);
        clearable = a.getBoolean(StyleableIds.DateTimeWidget_dt_clearable, true);

        // An explicit pattern keeps mode 1 from init, so a format attribute alone gives a
        // date-only picker.
        if (a.hasValue(StyleableIds.DateTimeWidget_dt_format)) {
            dateFormat.applyPattern(a.getString(StyleableIds.DateTimeWidget_dt_format));
        } else {
            mode = 0;
            boolean hasDate = a.getBoolean(StyleableIds.DateTimeWidget_dt_date, true);
            // Example: date and time both true give mode 3 with the default SimpleDateFormat
            // pattern; time alone gives mode 2 with a time format; with time false a date format
            // is used, even if mode ends at 0.
            if (hasDate) mode += 1;
            boolean hasTime = a.getBoolean(StyleableIds.DateTimeWidget_dt_time, false);
            if (hasTime) {
                mode += 2;
                if (mode == 2) // time only
                    dateFormat = (SimpleDateFormat) SimpleDateFormat.getTimeInstance();
            } else {
                dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
            }
        }

        a.recycle();
    }

    public boolean hasTime() {
        return timeInMillis != -1;
    }

    public final void setDate(int year, int month, int day) {
        // The month is zero-based as in Calendar. The existing time of day is kept in datetime
        // mode until the time picker sets it.
        calendar.set(year, month, day);
        // The value is stored here, and stored again at midnight once a date-only value has its
        // time fields zeroed below.
        setTimeInMillis(calendar.getTimeInMillis());
        // The listener fires now with the date, and fires again from setTime once the time picker
        // returns.
        if (mode == 3) {
            showTimePicker();
        } else { // reset
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            setTimeInMillis(calendar.getTimeInMillis());
        }
        if (listener != null) listener.onDateChanged(this);
    }

    public void setTimeOfDay(int hour, int min) {

        AppLog.debug(TAG, "Set time " + hour + ":" + min);
        // Clearing first means the stored value uses the epoch date rather than a previously
        // picked day.
        if (mode == 2) { // time only => clear calendar
            calendar.clear();
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The field is set directly because setTimeInMillis would reread the value as milliseconds
        // of the day in this mode.
        timeInMillis = calendar.getTimeInMillis();
        updateText();
    }

    /**
     * This path notifies the listener, while setTimeInMillis calls setTimeOfDay directly so values
     * set in code raise no event.
     */
    public void setTime(int hour, int min) {
        setTimeOfDay(hour, min);
        if (listener != null) listener.onDateChanged(this);
    }

    public final void showDatePicker() {

        if (pickerStyle == 0) {
            DatePickerDialog dp = new DatePickerDialog();
            dp.autoDismiss(true);
            // Opens at the calendar's date, which is today until a value has been set.
            dp.initialize(null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            dp.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                    setDate(year, monthOfYear, dayOfMonth);
                }
            });
            dp.show(fragmentManager, "datepicker");
        } else {
            DatePickerBuilder dp = new DatePickerBuilder();
            dp.setFragmentManager(fragmentManager);
            dp.setStyleResId(StyleIds.BetterPickersDialogFragment);
            dp.addDatePickerDialogHandler(new DatePickerDialogFragment.DatePickerDialogHandler() {
                @Override
                public void onDialogDateSet(int i, int year, int monthOfYear, int dayOfMonth) {
                    setDate(year, monthOfYear, dayOfMonth);
                }
            });
            // The builder picker is preset only when a value exists; otherwise it opens at its own
            // default.
            if (hasTime()) {
                dp.setYear(calendar.get(Calendar.YEAR));
                dp.setMonthOfYear(calendar.get(Calendar.MONTH));
                dp.setDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
            }
            dp.show();
        }
    }

    public long getTimeInMillis() {

        // No value reads as 0, the same number as the epoch or midnight, so callers need hasTime
        // to tell them apart.
        if (timeInMillis == -1) return 0;

        if (mode == 2) { // time only
            calendar.setTimeInMillis(timeInMillis);
            return TimeUtils.toMillisOfDay(calendar, false);
        }

        return timeInMillis;
    }

    public long getUTCTimeInMillis() {

        if (timeInMillis == -1) return 0;

        if (mode == 2) { // time only
            // The calendar is used as it stands, without being reloaded from timeInMillis first.
            return TimeUtils.toMillisOfDay(calendar, true);
        }

        return TimeUtils.utcToLocalMillis(timeInMillis);
    }

    public void setTimeInMillis(long timeInMillis) {

        this.timeInMillis = timeInMillis;

        if (this.timeInMillis != -1) {

            if (mode == 2) {   // time only
                // Time-only values are milliseconds of the day: 5400000 gives hours 1 and minutes
                // 30, and seconds and milliseconds are dropped.
                int hours = (int) (this.timeInMillis / 3600000);
                int minutes = (int) (this.timeInMillis - hours * 3600000) / 60000;
                setTimeOfDay(hours, minutes);
            } else {
                // Other modes treat the value as an epoch instant and load it into the calendar
                // that updateText formats.
                calendar.setTimeInMillis(timeInMillis);
            }
        }

        updateText();
    }

    public void setTimeInMillisUTC(long timeInMillis) {
        // No conversion is applied; the value is stored exactly as setTimeInMillis would store it.
        setTimeInMillis(timeInMillis);
    }

    public void clearTime() {
        setTimeInMillis(-1);
    }

    public final void showTimePicker() {
        if (pickerStyle == 0) {
            TimePickerDialog tpd = new TimePickerDialog();
            // The first initialize sets 12-hour mode; when the device uses 24-hour format, the
            // picker is initialized again with the calendar's time.
            tpd.initialize(null, 0, 0, 0, false);
            tpd.setStartTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            if (DateFormat.is24HourFormat(context)) {
                tpd.initialize(null, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0, true);
            }
            tpd.setOnTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePickerDialog radialPickerLayout, int hourOfDay, int minute, int second) {
                    setTime(hourOfDay, minute);
                }
            });
            tpd.show(fragmentManager, "timepicker");
        } else {
            TimePickerBuilder tpd = new TimePickerBuilder();
            tpd.setFragmentManager(fragmentManager);
            tpd.setStyleResId(StyleIds.BetterPickersDialogFragment_Light);
            tpd.addTimePickerDialogHandler(new TimePickerDialogFragment.TimePickerDialogHandler() {
                @Override
                public void onDialogTimeSet(int i, int hourOfDay, int minute) {
                    setTime(hourOfDay, minute);
                }
            });
            tpd.show();
        }
    }

    public final void updateText() {

        if (timeInMillis != -1) {
            // The calendar is formatted rather than timeInMillis, so every setter updates the
            // calendar before calling this.
            setText(dateFormat.format(new Date(calendar.getTimeInMillis())));
        } else {
            setText(" - ");
        }
    }

    @Override
    public void onClick(View v) {

        // Thrown instead of opening a dialog when neither the context nor setFragmentManager
        // supplied a manager.
        if (fragmentManager == null) {
            throw new InvalidParameterException("Support fragment manager is NULL !");
        }

        switch (mode) {
            case 1:
            case 3:
                showDatePicker();
                break;
            case 2:
                showTimePicker();
                break;
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // A long click on a clearable field resets it to no value; returning true consumes the
        // event.
        if (clearable) {
            clearTime();
            return true;
        }
        return false;
    }

    public void setFormat(String format) {
        // Changes only the pattern; the text is not refreshed until the value next changes.
        dateFormat.applyPattern(format);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setMod(int mod) {
        // Unlike the attribute path, mode 3 keeps the current format, and no case refreshes the
        // text.
        switch (mod) {
            case 1:
                this.mode = 1; // date
                dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
                break;
            case 2:
                this.mode = 2;
                dateFormat = (SimpleDateFormat) SimpleDateFormat.getTimeInstance();
                break;
            default:
                this.mode = 3;

        }
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }


    public void setPicker(int picker) {
        if (picker != 1) {
            this.pickerStyle = 0;
        } else {
            this.pickerStyle = 1;
        }
    }
}
