package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.util.Log;

import java.util.Optional;

/**
 * Phenotype Helper class
 */

public final class PhenotypeHelper {

	/**
	 * Cached availability result, checked once without the lock and again while holding it.
	 */
	public static volatile Optional<Boolean> cachedResult = Optional.empty();
	public static final Object lock = new Object();

	/**
	 * Checks if Phenotype is available to GmsCore on this device.
	 *
	 * @param context a context
	 * @param uri a Phenotype URI
	 * @return if the Phenotype ContentProvider is available to this device
	 */
	public static boolean isPhenotypeAvailable(Context context, Uri uri) {
		String authority = uri.getAuthority();
		// Any other authority is logged and rejected, and nothing is cached for it.
		if (!("com.google.android.gms.phenotype".equals(authority)))
		{
			int length =  (String.valueOf(authority).length());
            StringBuilder sb = new StringBuilder(91 + length);
            Log.e("PhenotypeClientHelper", sb.append(authority).append(" is an unsupported authority. Only com.google.android.gms.phenotype authority is supported.").toString());
            return false;
		}
		// Fast path on the volatile field; the check is repeated under the lock so only one thread
		// does the lookup.
		if (cachedResult.isPresent()) {
			return (cachedResult.get());
		}
        synchronized (PhenotypeHelper.lock)
        {
            if (cachedResult.isPresent()) {
                return (cachedResult.get());
            }
            boolean providerAvailable = true;
            // Inside the GMS package itself the provider lookup is skipped.
            if (!("com.google.android.gms".equals(context.getPackageName())))
            {
                PackageManager packageManager = context.getPackageManager();
                ProviderInfo providerInfo = packageManager.resolveContentProvider("com.google.android.gms.phenotype", 0);
                // The provider must resolve and belong to the GMS package; a provider from any
                // other package counts as unavailable.
                if (providerInfo == null || !("com.google.android.gms".equals(providerInfo.packageName)))
                    providerAvailable = false;
            }
            boolean available;
            if (!(providerAvailable && isGmsSystemApp(context)))
            {
                available = false;
            }
            else
            {
                available = true;
            }
            // The result is cached for the whole process, so later package changes are not seen.
            cachedResult = Optional.of(available);
        }
		return (cachedResult.get());
	}

	public static boolean isGmsSystemApp(Context context) {
		try
		{
			PackageManager packageManager = context.getPackageManager();
			// A missing package counts as not a system app.
			ApplicationInfo value = packageManager.getApplicationInfo("com.google.android.gms", 0);
			// System app or updated system app
			return (value.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}
}
