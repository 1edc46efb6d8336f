/*
 * A PhenotypeFlag whose value is a Boolean, built with a null fourth argument. parseValue returns
 * a Boolean unchanged and maps a String to true or false through the Gservices patterns. Any other
 * value, null included, is logged under the "PhenotypeFlag" tag and yields null.
 */
package unnamed;

import android.util.Log;

public final class BooleanFlag
    extends PhenotypeFlag
{
    public BooleanFlag(FlagSource flagSource, String name, Boolean defaultValue) {
        super(flagSource, name, defaultValue, null);
    }

    @Override
    public final Object parseValue(Object originalValue) {
        if ((originalValue instanceof Boolean)) {
            return (Boolean) originalValue;
        }
        Object castValue;
        if ((originalValue instanceof String)) {
            castValue = (String) originalValue;
            // The true pattern is tried first, so a string matching both patterns gives true.
            if (Gservices.truePattern.matcher((CharSequence)castValue).matches()) {
                return true;
            }
            if (Gservices.falsePattern.matcher((CharSequence)castValue).matches()) {
                return false;
            }
        }
        String originalName = super.getName();
        originalValue = String.valueOf(originalValue);
        int size = String.valueOf(originalName).length();
        // The capacity 28 covers the fixed text: "Invalid boolean value for " is 26 characters and
        // ": " is 2.
        Log.e("PhenotypeFlag", new StringBuilder(28 + size + String.valueOf((String)originalValue).length()).append("Invalid boolean value for ").append(originalName).append(": ").append((String) originalValue).toString());
        return null;
    }
}
