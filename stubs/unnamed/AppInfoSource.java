// Stand-in for the mobile ads SDK's app info source interface (play-services-ads is not served).
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import com.google.common.util.concurrent.ListenableFuture;

public interface AppInfoSource {
    ListenableFuture<String> resolveForPackage(String value, PackageInfo packageInfo);

    ListenableFuture<AppInfoClient.AppInfoResult> loadAppInfo(Context context);
}
