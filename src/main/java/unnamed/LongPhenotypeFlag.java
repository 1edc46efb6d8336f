/*
 * Defines a flag whose raw stored value is converted to a Long: a Long passes through unchanged, a
 * decimal string is parsed, and anything else is logged and yields null.
 */
package unnamed;

import android.util.Log;

public final class LongPhenotypeFlag extends PhenotypeFlag {
    public LongPhenotypeFlag(FlagSource flagSource, String name, Long defaultValue) {
        super(flagSource, name, defaultValue, null);
    }

    @Override
    public final Object parseValue(Object value) {
        return toLongValue(value);
    }

    public final Long toLongValue(Object value) {
        if ((value instanceof Long)) {
            return (Long) value;
        }
        // A string that does not parse falls through to the error path below; for example, "12x"
        // is logged and null is returned.
        if ((value instanceof String)) {
            try {
                return Long.valueOf(Long.parseLong((String) value));
            } catch (NumberFormatException e) {
            }
        }
        String name = super.getName();
        String str = String.valueOf(value);
        // Sizes the builder as the name and value lengths plus 25, the length of the fixed message
        // text.
        int capacity = String.valueOf(name).length() + 25 + String.valueOf(str).length();
        Log.e("PhenotypeFlag", new StringBuilder(capacity).append("Invalid long value for ").append(name)
                .append(": ").append(str).toString());
        return null;
    }
}
