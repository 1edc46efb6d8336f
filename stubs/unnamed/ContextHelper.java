// Stand-in for the mobile ads SDK's context-bound helper (play-services-ads is not served).
package unnamed;

import android.content.Context;

public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
