// Stand-in for the mobile ads SDK's layout-listener helper (play-services-ads is not served).
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewListenerRegistry {
    /** The listener is held weakly, so it goes when its owner does. */
    public static void addGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        new WeakGlobalLayoutListener(view, listener).attach();
    }
}
