/*
 * Copies the styleable arrays and attribute indexes of three custom views from the app's R into
 * constants of this class.
 */
package unnamed;

import com.elvedex.android.christmasgifts.R;

/**
 * Attribute sets of the custom views and their indexes, as the app's R holds them.
 */
public final class StyleableIds {
    /**
     * Each int[] is the attribute set passed to obtainStyledAttributes. The int constants after it
     * are indexes into the resulting TypedArray, so each index only makes sense with its own
     * array.
     */
    public static final int[] CustomFontView = R.styleable.CustomFontView;
    public static final int CustomFontView_cfv_font = R.styleable.CustomFontView_cfv_font;
    public static final int CustomFontView_cfv_font_filename = R.styleable.CustomFontView_cfv_font_filename;
    public static final int[] DateTimeWidget = R.styleable.DateTimeWidget;
    public static final int DateTimeWidget_dt_clearable = R.styleable.DateTimeWidget_dt_clearable;
    public static final int DateTimeWidget_dt_date = R.styleable.DateTimeWidget_dt_date;
    public static final int DateTimeWidget_dt_format = R.styleable.DateTimeWidget_dt_format;
    public static final int DateTimeWidget_dt_picker = R.styleable.DateTimeWidget_dt_picker;
    public static final int DateTimeWidget_dt_time = R.styleable.DateTimeWidget_dt_time;
    public static final int[] MeasureTextView = R.styleable.MeasureTextView;
    public static final int MeasureTextView_fraction_digits = R.styleable.MeasureTextView_fraction_digits;
    public static final int MeasureTextView_symbol = R.styleable.MeasureTextView_symbol;
}
