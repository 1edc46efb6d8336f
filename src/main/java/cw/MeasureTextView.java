/*
 * Text view that formats a float with a NumberFormat pinned to a number of fraction digits and
 * appends a unit after a space.
 */
package cw;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.text.NumberFormat;

import unnamed.StyleableIds;

/**
 * Shows a number in the locale's format followed by its unit, e.g. "12.5 %".
 */
public class MeasureTextView extends CTextView {
    public NumberFormat numberFormat = NumberFormat.getNumberInstance();
    public String unit = "";

    /**
     * Keeps the format's default fraction digits; only the XML constructor pins them, to 2 unless
     * fraction_digits is set.
     */
    public MeasureTextView(Context context) {
        super(context);
    }

    public MeasureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.MeasureTextView, 0, 0);
        try {
            setFractionDigits(array.getInt(StyleableIds.MeasureTextView_fraction_digits, 2));
        } finally {
            array.recycle();
        }
    }

    public void setFractionDigits(int fractionDigits) {
        // Equal minimum and maximum fix the digits: with 1, 12.46 shows as 12.5 and 3 shows as
        // 3.0.
        numberFormat.setMinimumFractionDigits(fractionDigits);
        numberFormat.setMaximumFractionDigits(fractionDigits);
    }

    public void setUnit(String unit) {
        // Null becomes empty so setValue can test isEmpty and leave out the space.
        this.unit = unit == null ? "" : unit;
    }

    public void setValue(float value) {
        setText(unit.isEmpty() ? numberFormat.format(value) : numberFormat.format(value) + " " + unit);
    }
}
