/*
 * Caches one phenotype content Uri for each package name, built once and reused on later calls.
 */
package unnamed;

import android.net.Uri;
import android.util.ArrayMap;

/**
 * Exposes phenotype ContentProvider Uris.
 */
public final class PhenotypeUris {

    public static final ArrayMap<String, Uri> CACHE = new ArrayMap<>();

    /**
     * Synchronized because the ArrayMap cache is not thread-safe.
     */
    public static synchronized Uri getPhenotypeUri(String basePackageName) {
        Uri result = CACHE.get(basePackageName);
        if (result == null) {
            // Uri.encode percent-encodes reserved characters, so a space becomes %20.
            final String encode = Uri.encode(basePackageName);
            result = Uri.parse("content://com.google.android.gms.phenotype/" + encode);
            CACHE.put(basePackageName, result);
        }
        return result;
    }
}
