/*
 * Process-wide reader of Gservices string values behind the ValueResolver interface. getInstance
 * creates the single instance under the class lock. With the read-Gservices permission, the
 * instance holds the context and registers a content observer on the Gservices URI; without it,
 * the no-context instance answers every lookup with null. resetInstance unregisters that observer
 * and clears the instance, so the next getInstance builds a new one.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.util.Log;

import androidx.core.content.ContextCompat;

public final class GservicesLoader implements ValueResolver {
    public static GservicesLoader instance;
    public final Context context;
    public final ContentObserver observer;

    public static GservicesLoader getInstance(Context ctx) {
        GservicesLoader localInstance;
        synchronized (GservicesLoader.class) {
            if (instance == null) {
                boolean gotPermission = true;
                // The permission is checked only when the instance is created; a later grant has
                // no effect until resetInstance runs.
                if (ContextCompat.checkSelfPermission(ctx, "com.google.android.providers.gsf.permission.READ_GSERVICES") != PackageManager.PERMISSION_GRANTED) {
                    gotPermission = false;
                }
                instance = gotPermission ? new GservicesLoader(ctx) : new GservicesLoader();
            }
            localInstance = instance;
        }
        return localInstance;
    }

    public final String readGservice(String key) {
        if (this.context == null) {
            return null;
        }
        try {
            // A missing key yields the null default passed to Gservices.getString.
            return BinderUtils.callWithCleanIdentity(() -> Gservices.getString(this.context.getContentResolver(), key, null));
        } catch (IllegalStateException | SecurityException e) {
            String prefix = "Unable to read GServices for: ";
            String valueOf = String.valueOf(key);
            // Provider failures are logged with the key and reported as null, the same result as a
            // missing key or no permission.
            Log.e("GservicesLoader", valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix), e);
            return null;
        }
    }

    public GservicesLoader(Context ctx) {
        this.context = ctx;
        this.observer = new GservicesObserver(this, null);
        ctx.getContentResolver().registerContentObserver(Gservices.CONTENT_URI, true, this.observer);
    }

    @Override
    public final Object resolve(String key) {
        return readGservice(key);
    }

    public GservicesLoader() {
        this.context = null;
        this.observer = null;
    }

    public static synchronized void resetInstance() {
        if (instance != null && instance.context != null && instance.observer != null) {
            instance.context.getContentResolver().unregisterContentObserver(instance.observer);
        }
        instance = null;
    }
}
