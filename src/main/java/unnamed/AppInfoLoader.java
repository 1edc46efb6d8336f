package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class AppInfoLoader implements AppInfoSource {

    @Override
    public final FutureHolder<String> resolveForPackage(String value, PackageInfo packageInfo) {
        return ResponseFutures.immediateFuture(value);
    }

    @Override
    public final FutureHolder<AppInfoClient.AppInfoResult> loadAppInfo(final Context context) {
        final SettableListenableFuture<AppInfoClient.AppInfoResult> ret = new SettableListenableFuture<>();

        // Configuration is initialized before the permission check.
        ConfigManager.ensureInitialized();
        // When not allowed, no fetch is scheduled and the future is returned unset.
        if (PermissionChecker.isAllowed(context)) {
            // The fetch runs on the background executor and receives the future.
            BackgroundExecutor.EXECUTOR.execute(new AdIdInfoFetcher(this, context, ret));
        }

        return ret;
    }
}
