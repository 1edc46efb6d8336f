// Stand-in for the mobile ads SDK's CSI (timing report) setup (play-services-ads is not served).
package unnamed;

import android.content.Context;

public final class CsiSetup {
    public static final class VersionInfo {
        public final String clientVersion;

        VersionInfo(String clientVersion) {
            this.clientVersion = clientVersion;
        }
    }

    final Context context;
    final VersionInfo versionInfo;
    final Object lock = new Object();
    final CsiReporting reporter = ServiceRegistry.getCsiHelper();

    public CsiSetup(Context context, String clientVersion) {
        this.context = context;
        this.versionInfo = new VersionInfo(clientVersion);
    }

    public static Context getContext(CsiSetup setup) { return setup.context; }

    public static VersionInfo getVersionInfo(CsiSetup setup) { return setup.versionInfo; }

    public static Object getLock(CsiSetup setup) { return setup.lock; }

    public static Object getReporterConfig(CsiSetup setup) { return setup.reporter; }
}
