package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

import java.text.NumberFormat;
import java.text.ParseException;

/**
 * Various tools that do not fit anywhere else ....
 */
public class ToolBox {

    /**
     * Convert dp unit to system pixels.
     *
     * @param ctx    Current context.
     * @param dpUnit Value in dp format.
     * @return the value in pixels for the current device screen density.
     */
    public static int dpToPx(Context ctx, int dpUnit) {
        // The cast truncates. At density 1.5, 10 dp gives 15 px but 1 dp gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpUnit, ctx.getResources().getDisplayMetrics());
    }

    /**
     * Try to parse a float value from a String based on current locale. Defaults to 0 if an error occurs.
     */
    public static float parseFloatValue(String value) {
        // Returns 0 for null or unparsable input. Parsing follows the default locale, so "1,5"
        // reads as 1.5 where the comma is the decimal separator.
        float result = 0;
        try {
            NumberFormat format = NumberFormat.getInstance();
            Number number = format.parse(value);
            result = number.floatValue();
        } catch (ParseException e) {
            Log.w("ToolBox", "Unable to parse float value ! ");
        } catch (NullPointerException e) {
            Log.w("ToolBox", "Unable to parse float value ! ");
        }
        return result;
    }
}
