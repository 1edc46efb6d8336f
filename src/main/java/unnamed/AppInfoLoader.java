/*
 * Supplies app info as futures. The package lookup returns the given string as a future that is
 * already complete. loadAppInfo gives its pending future to a fetcher on a background executor, or
 * sets it to null at once when the permission check fails.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AppInfoLoader implements AppInfoSource {

    @Override
    public final ListenableFuture<String> resolveForPackage(String value, PackageInfo packageInfo) {
        // Completes immediately; packageInfo is not read.
        return Futures.immediateFuture(value);
    }

    @Override
    public final ListenableFuture<AppInfoClient.AppInfoResult> loadAppInfo(final Context context) {
        final SettableListenableFuture<AppInfoClient.AppInfoResult> ret = new SettableListenableFuture<>();

        // Runs before the permission check, so initialization happens on every call, even when no
        // fetch follows.
        ConfigManager.ensureInitialized();
        // When not allowed, no fetch is scheduled and the future completes with null.
        if (PermissionChecker.isAllowed(context)) {
            BackgroundExecutor.EXECUTOR.execute(new AdIdInfoFetcher(this, context, ret));
        } else {
            ret.set(null);
        }

        return ret;
    }
}
