// Stand-in for the mobile ads SDK's context update (play-services-ads is not served): a receiver hands the SDK its application context.
package unnamed;

import android.content.Context;

public final class ReceiverContext {
    public static void update(Context context) {
        AppComponents.getNetworkClient().applicationContext = context.getApplicationContext();
    }
}
