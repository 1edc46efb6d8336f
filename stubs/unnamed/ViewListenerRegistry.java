// Stand-in for the mobile ads SDK's layout-listener helper (play-services-ads is not served).
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewListenerRegistry {
    /** The listener is held weakly, so it goes when its owner does; detach the returned binding to remove it sooner. */
    public static WeakGlobalLayoutListener addGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        WeakGlobalLayoutListener binding = new WeakGlobalLayoutListener(view, listener);
        binding.attach();
        return binding;
    }
}
