/*
 * Builds digit-only key listeners whose extra accepted characters come from the default locale;
 * the list editor uses them for its budget fields.
 */
package unnamed;

import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;

import java.text.DecimalFormatSymbols;

/**
 * Key listeners for number fields that follow the locale's decimal separator.
 */
public class KeyListenerFactory {

    public static KeyListener createNumberKeyListener(boolean signed, boolean decimal) {
        // Read again on every call, so the accepted separator matches what NumberFormat shows in
        // the same locale.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        String accepted = "0123456789";
        if (signed) {
            accepted += symbols.getMinusSign();
        }
        if (decimal) {
            // Example: with decimal on, a comma-separator locale accepts 0 to 9 plus the comma,
            // and a point is refused.
            accepted += symbols.getDecimalSeparator();
        }
        return DigitsKeyListener.getInstance(accepted);
    }
}
