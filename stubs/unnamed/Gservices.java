// Stands in for Google Play services' Gservices: reads settings from the Gservices content provider.
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.regex.Pattern;

public final class Gservices {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Pattern truePattern = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern falsePattern = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);

    /** The value stored under key, or defaultValue where the provider has none. */
    public static String getString(ContentResolver resolver, String key, String defaultValue) {
        Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[] {key}, null);
        if (cursor == null) {
            return defaultValue;
        }
        try {
            String value = cursor.moveToFirst() ? cursor.getString(1) : null;
            return value != null ? value : defaultValue;
        } finally {
            cursor.close();
        }
    }
}
