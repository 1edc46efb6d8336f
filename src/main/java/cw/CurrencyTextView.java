/*
 * A CTextView that shows and reads monetary amounts through a currency NumberFormat for the
 * default locale. Each constructor first lets CTextView set the font, then creates the format,
 * then applies the fraction digits attribute. setValue formats a number into the text, and
 * getValue parses the displayed text back with the same format. Calls to the setters change how
 * later values are formatted but do not reformat the current text.
 */
package cw;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;

import unnamed.AppLog;
import unnamed.StyleableIds;

public class CurrencyTextView extends CTextView {

    /**
     * Created in every constructor by initFormat, so it is non-null once construction finishes.
     */
    public NumberFormat numberFormat;

    public CurrencyTextView(Context context) {
        super(context);
        initFormat(context);
    }

    public CurrencyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFormat(context);
        loadFormatAttributes(context, attrs, 0);
    }

    private void loadFormatAttributes(Context context, AttributeSet attrs, int defStyle) {

        TypedArray array = context.obtainStyledAttributes(attrs,
                StyleableIds.MeasureTextView,
                0, defStyle);

        try {

            boolean withSymbol = array.getBoolean(StyleableIds.MeasureTextView_symbol, false);

            // Defaults to 2 when the attribute is absent. Only the maximum is set, and
            // NumberFormat lowers the minimum when it would exceed it: with 0, a US dollar format
            // shows $12 instead of $12.00.
            int fractionDigits = array.getInt(StyleableIds.MeasureTextView_fraction_digits, 2);

            numberFormat.setMaximumFractionDigits(fractionDigits);

        } finally {
            array.recycle();
        }
    }


    public void setFractionDigits(int fractionDigits, boolean minimum) {
        // With minimum set to true, trailing zeros are padded; for example, 3 digits formats 1.5
        // as 1.500.
        if (minimum) numberFormat.setMinimumFractionDigits(fractionDigits);
        numberFormat.setMaximumFractionDigits(fractionDigits);
    }

    public CurrencyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFormat(context);
        loadFormatAttributes(context, attrs, defStyle);
    }

    public final void initFormat(Context context) {
        numberFormat = NumberFormat.getCurrencyInstance();
    }

    public NumberFormat getNumberFormat() {
        return numberFormat;
    }

    public float getValue() {
        try {
            // Text the format cannot parse is logged and read as 0.
            return numberFormat.parse(getText().toString()).floatValue();
        } catch (ParseException e) {
            AppLog.error(e.getMessage());
        }
        return 0f;
    }

    public void setValue(float value) {
        // Whole values such as 12.0 go through the int overload, while 12.5 is formatted as a
        // fractional number.
        int iVal = (int) value;
        if (value == iVal) {
            setValue(iVal);
            return;
        }

        setText(numberFormat.format(value));
    }

    public void setValue(int value) {
        setText(numberFormat.format(value));
    }

    public void setCurrency(Currency currency) {
        // Affects later setValue calls only; the current text is left as it is.
        numberFormat.setCurrency(currency);
    }

    public void setCurrencyCode(String isoCode) {
        // isoCode must be a valid ISO 4217 code, or Currency.getInstance throws.
        numberFormat.setCurrency(Currency.getInstance(isoCode));
    }
}
