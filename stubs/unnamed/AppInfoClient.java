// Stand-in for the Play services advertising-id client (not rebuilt): without its service no id is to be had.
package unnamed;

import android.content.Context;
import java.io.IOException;

public final class AppInfoClient {
    public static final class AppInfoResult {
        public final String id;
        public final boolean limitAdTrackingEnabled;

        public AppInfoResult(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }
    }

    public static AppInfoResult getAdvertisingInfo(Context context) throws IOException, AdIdLookupException, AdIdServiceException {
        throw new AdIdLookupException("The advertising id service is not available");
    }

    public static boolean isAdIdFakeForDebugLogging(Context context) throws IOException, AdIdLookupException, AdIdServiceException {
        throw new AdIdLookupException("The advertising id service is not available");
    }
}
