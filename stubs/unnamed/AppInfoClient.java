// Stand-in for the Play services advertising-id client (not rebuilt): without its service no id is to be had.
package unnamed;

import android.content.Context;
import java.io.IOException;

public final class AppInfoClient {
    /** The advertising id with its tracking choice: getAdvertisingInfo never gives one, so nothing of it is read. */
    public static final class AppInfoResult {
    }

    public static AppInfoResult getAdvertisingInfo(Context context) throws IOException, AdIdLookupException, AdIdServiceException {
        // Always throws in this stub; the real Play services client returns the id whenever its
        // service answers.
        throw new AdIdLookupException("The advertising id service is not available");
    }

    public static boolean isAdIdFakeForDebugLogging(Context context) throws IOException, AdIdLookupException, AdIdServiceException {
        throw new AdIdLookupException("The advertising id service is not available");
    }
}
