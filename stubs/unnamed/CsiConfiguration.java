// Stand-in for the mobile ads SDK's CSI reporter configuration (play-services-ads is not served).
package unnamed;

import android.content.Context;

public final class CsiConfiguration {
    public final Context context;
    public final String clientVersion;

    public CsiConfiguration(Context context, String clientVersion) {
        this.context = context;
        this.clientVersion = clientVersion;
    }
}
