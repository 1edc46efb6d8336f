// Stand-in for the mobile ads SDK's callback that gets a context (play-services-ads is not served).
package unnamed;

import android.content.Context;

public interface ContextCallback {
    void invoke(boolean flag, Context context);
}
